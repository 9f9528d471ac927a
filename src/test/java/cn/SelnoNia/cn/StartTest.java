package cn.SelnoNia.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cn.SelnoNia.cn.model.ChannelDatas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends PlayerTestBase {

    @Test
    public void splashSavesTheListAndThePlayerPlaysTheFirstChannel() {
        PlayerActivity player = startPlayer();

        assertTrue(FileUtil.read(player, ChannelDatas.FILE_DATA).contains("加密"));
        assertEquals(3, PlayerActivity.channelGroups.size());
        assertEquals("http://127.0.0.1:8090/live/cctv1a.m3u8", shadowOf(player.videoView).getVideoURIString());
        assertEquals("CCTV-1", player.channelNameText.getText().toString());
        assertEquals("1  CCTV-1    源 1/2", player.channelInfoView.getText().toString());
        waitFor(() -> server.plays("CCTV-1") == 1);
    }
}
