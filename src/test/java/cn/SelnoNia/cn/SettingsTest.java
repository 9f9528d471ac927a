package cn.SelnoNia.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.SelnoNia.cn.model.ChannelDatas;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends PlayerTestBase {

    private static PlayerActivity menu(PlayerActivity p) {
        p.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        idle();
        assertTrue(p.settingsDialog.isShowing());
        return p;
    }

    private static View pick(PlayerActivity p, int group, int pos) {
        ListView left = p.settingsDialog.findViewById(R.id.lv_left);
        left.performItemClick(null, group, group);
        View row = p.optionAdapter.getView(pos, null, p.optionList);
        p.optionList.performItemClick(row, pos, pos);
        idle();
        return p.optionAdapter.getView(pos, null, p.optionList);
    }

    private static boolean checked(PlayerActivity p, int group, int pos) {
        p.showOptionGroup(group);
        View row = p.optionAdapter.getView(pos, null, p.optionList);
        return ((TextView) row.findViewById(R.id.txt_item_setting_selected)).getCompoundDrawables()[2] != null;
    }

    private static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playbackSettingsTakeEffectAndSurviveRestart() {
        PlayerActivity p = menu(startPlayer());
        pick(p, 0, 1);
        assertEquals(p.getResources().getDisplayMetrics().heightPixels * 16 / 9, p.videoView.getLayoutParams().width);
        pick(p, 4, 1);
        pick(p, 1, 1);
        assertEquals(View.GONE, p.videoView.getVisibility());
        assertEquals(View.VISIBLE, p.altVideoView.getVisibility());
        assertEquals("http://127.0.0.1:8090/live/cctv1a.m3u8", shadowOf(p.altVideoView).getVideoURIString());
        pick(p, 2, 2);
        assertEquals(0.8f, p.videoBox.getScaleX(), 0.001f);
        pick(p, 6, 0);
        pick(p, 7, 1);
        assertEquals(View.GONE, p.timeView.getVisibility());
        later(10500);
        assertEquals("http://127.0.0.1:8090/live/cctv1b.m3u8", shadowOf(p.altVideoView).getVideoURIString());
        assertEquals(View.VISIBLE, p.speedText.getVisibility());

        controller.pause().stop().destroy();
        PlayerActivity.decodeMode = 0;
        controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        idle();
        p = controller.get();
        assertEquals(View.VISIBLE, p.altVideoView.getVisibility());
        assertEquals("http://127.0.0.1:8090/live/cctv1a.m3u8", shadowOf(p.altVideoView).getVideoURIString());
        assertEquals(0.8f, p.videoBox.getScaleY(), 0.001f);
        assertEquals(View.GONE, p.timeView.getVisibility());
        later(1000);
        assertEquals(View.VISIBLE, p.speedText.getVisibility());
        for (int[] c : new int[][]{{1, 1}, {2, 2}, {4, 1}, {6, 0}, {7, 1}}) {
            assertTrue(checked(p, c[0], c[1]));
        }
    }

    @Test
    public void providerSwitchRefetchesAndHiddenCategoryLeavesTheNextLoad() {
        PlayerActivity p = menu(startPlayer());
        pick(p, 3, 1);
        assertFalse(p.settingsDialog.isShowing());
        assertEquals("线路二", SplashActivity.provider);
        waitFor(() -> "http://127.0.0.1:8090/live/cctv13a.m3u8".equals(shadowOf(p.videoView).getVideoURIString()));
        assertEquals("新闻", PlayerActivity.channelGroups.get(0).name);

        menu(p);
        View row = pick(p, 8, 1);
        TextView title = row.findViewById(R.id.txt_item_setting_right);
        assertTrue((title.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("分类屏蔽成功 重启软件生效", ShadowToast.getTextOfLatestToast());
        assertEquals(2, PlayerActivity.channelGroups.size());
        pick(p, 8, 0);
        title = pick(p, 8, 0).findViewById(R.id.txt_item_setting_right);
        assertEquals(0, title.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);

        controller.pause().stop().destroy();
        PlayerActivity q = startPlayer();
        assertEquals("线路二", q.provider);
        assertEquals(1, PlayerActivity.channelGroups.size());
        assertEquals("新闻", PlayerActivity.channelGroups.get(0).name);
        assertEquals(Arrays.asList("新闻", "少儿"), ChannelDatas.categoryList);
        assertTrue(checked(q, 3, 1));
    }

    @Test
    public void autoStartAndOtherActions() {
        Application app = RuntimeEnvironment.getApplication();
        PlayerActivity p = menu(startPlayer());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        pick(p, 5, 0);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        pick(p, 9, 1);
        View exit = ShadowDialog.getLatestDialog().findViewById(R.id.btn_message);
        assertTrue(shadowOf(exit).getOnClickListener() instanceof ExitClickListener);
        pick(p, 9, 2);
        Intent pay = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("http://127.0.0.1:" + server.getPort() + "/payment.php", pay.getDataString());
        pick(p, 9, 3);
        assertEquals("http://" + LocalAddressHelper.getLocalIpAddress() + ":12315", shadowOf(p).getNextStartedActivity().getDataString());
        pick(p, 9, 0);
        assertFalse(p.settingsDialog.isShowing());
        waitFor(() -> "节目列表更新成功！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
