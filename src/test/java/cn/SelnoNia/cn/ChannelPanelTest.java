/*
 * Robolectric tests that drive PlayerActivity's channel panel through key, click, touch and
 * long-press events against the test server, and check what plays. Where asserted, group 0 holds
 * CCTV channels, group 1 is "卫视", and group 2 is locked with password 8888. Small helpers send
 * events, reach grid rows and move the shadowed clock. ChannelData.hasPassed is static, so a test
 * that sets it changes what later code sees.
 */
package cn.SelnoNia.cn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import cn.SelnoNia.cn.model.ChannelData;
import cn.SelnoNia.cn.model.Epg;

import com.google.gson.Gson;

import java.time.Duration;
import java.time.LocalTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric shadows the views, dialogs, toasts and main looper, so delayed callbacks run only
 * when the looper is advanced.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelPanelTest extends PlayerTestBase {
    /**
     * Prefix of every play URL asserted here; each check compares playing() with it plus a file
     * name.
     */
    static final String LIVE = "http://127.0.0.1:8090/live/";
    PlayerActivity player;
    ChannelPanel panel;

    /**
     * Sends only ACTION_DOWN through the activity, then calls idle() before the assertions.
     */
    void key(int code) {
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        idle();
    }

    /**
     * Starts the player and presses OK, which the tests rely on to show the panel.
     */
    void open() {
        player = startPlayer();
        panel = player.panel;
        key(KeyEvent.KEYCODE_DPAD_CENTER);
    }

    /**
     * Moves the group grid, then idles so the channel list of that group is bound before rows are
     * read.
     */
    void select(int group) {
        panel.groupGrid.setSelectedPosition(group);
        idle();
    }

    View ch(int i) {
        return item(panel.channelGrid, i);
    }

    /**
     * The row must be laid out, because findViewHolderForAdapterPosition returns null for
     * positions that are not bound.
     */
    static View item(VerticalGridView g, int i) {
        return g.findViewHolderForAdapterPosition(i).itemView;
    }

    static TextView name(View v) {
        return v.findViewById(R.id.tv_channel_name);
    }

    /**
     * Sends an ACTION_UP alone, with no DOWN, to check what a bare release does after a normal or
     * a long press.
     */
    static void up(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    /**
     * Moves the shadowed clock forward so that timed callbacks such as the panel's hide timer
     * fire.
     */
    static void idleFor(int s) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
    }

    /**
     * The URI last handed to the VideoView shadow.
     */
    String playing() {
        return shadowOf(player.videoView).getVideoURIString();
    }

    int color(int id) {
        return player.getColor(id);
    }

    @Test
    public void okOpensOnPlayingChannelFocusMovesAndIdleHides() {
        // Set before start, so the player opens in group 1. DPAD_DOWN then moves playback to row
        // 1, which is why ch(1) is both the playing row and lastChannelView.
        PlayerActivity.groupIndex = 1;
        player = startPlayer();
        panel = player.panel;
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        idleFor(1);
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(panel.isShowing());
        assertEquals("卫视", ((TextView) item(panel.groupGrid, 1)).getText().toString());
        View c = ch(1);
        assertEquals("4  浙江卫视", name(c).getText().toString());
        assertSame(c, panel.lastChannelView);
        assertEquals(color(R.color.white), name(c).getCurrentTextColor());
        assertTrue(name(c).isSelected());
        assertEquals(View.VISIBLE, panel.epgArrow.getVisibility());
        TextView g = (TextView) item(panel.groupGrid, 0);
        g.requestFocus();
        idle();
        assertSame(g, panel.lastGroupView);
        assertEquals(color(R.color.white), g.getCurrentTextColor());
        assertTrue(g.isSelected());
        assertEquals(color(R.color.epg), name(c).getCurrentTextColor());
        assertEquals(View.INVISIBLE, panel.epgArrow.getVisibility());
        // Focusing group 0 rebinds the list: the playing row drops to the epg colour, the arrow
        // hides, and row 1 now shows CCTV-2.
        assertEquals("2  CCTV-2", name(ch(1)).getText().toString());
        // The panel survives three 9-second gaps, each ended by a focus change or a scroll, and
        // then hides within 2 more seconds. So the idle timeout lies between 9 and 11 seconds and
        // restarts on focus or scroll.
        idleFor(9);
        ch(0).requestFocus();
        assertEquals(color(R.color.lightblue), g.getCurrentTextColor());
        idleFor(9);
        panel.groupGrid.smoothScrollBy(0, 5);
        idleFor(9);
        assertTrue(panel.isShowing());
        idleFor(2);
        assertFalse(panel.isShowing());
    }

    @Test
    public void clickAndTouchReleasePlayChannelOfSelectedGroup() {
        open();
        // A click plays the first source of row 1 in group 0. After switching groups, a release on
        // row 0 plays group 1's channel and updates groupIndex.
        ch(1).performClick();
        assertEquals(LIVE + "cctv2a.m3u8", playing());
        select(1);
        up(ch(0));
        assertEquals(LIVE + "hunana.m3u8", playing());
        assertEquals(1, PlayerActivity.groupIndex);
    }

    /**
     * Clicks row 0, the placeholder of a locked group, which must show the password dialog. With
     * text it types and confirms; with null it leaves the dialog open.
     */
    AlertDialog password(String text) {
        ch(0).performClick();
        idle();
        AlertDialog d = (AlertDialog) player.passwordDialog.getDialog();
        assertTrue(d.isShowing());
        if (text != null) {
            ((EditText) shadowOf(d).getView()).setText(text);
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
        }
        return d;
    }

    @Test
    public void lockedGroupOpensWithRightPasswordOnly() {
        open();
        select(2);
        password("1234");
        // A wrong code gives a toast and keeps the placeholder row. The untouched second dialog
        // closes by itself within 10 seconds; after OK reopens the panel, 8888 lists the group's 2
        // channels.
        assertEquals("密码错误!", ShadowToast.getTextOfLatestToast());
        assertFalse(ChannelData.hasPassed);
        assertEquals("0  请输入密码", name(ch(0)).getText().toString());
        AlertDialog d = password(null);
        idleFor(10);
        assertFalse(d.isShowing());
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        select(2);
        password("8888");
        assertTrue(ChannelData.hasPassed);
        assertEquals(2, panel.channelAdapter.size());
        assertEquals("6  体育频道", name(ch(1)).getText().toString());
    }

    @Test
    public void placeholderTouchAsksPasswordAndPassedGroupListsChannels() {
        open();
        select(2);
        // A release on the placeholder asks for the password and leaves cctv1a playing. Setting
        // hasPassed and then reselecting the group rebuilds the list with real channels.
        up(ch(0));
        assertTrue(player.passwordDialog.isAdded());
        assertEquals(LIVE + "cctv1a.m3u8", playing());
        ChannelData.hasPassed = true;
        select(1);
        select(2);
        assertEquals("5  电影频道", name(ch(0)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-mdpi")
    public void arrowLoadsGuideMarksOnAirOrShowsNoGuide() {
        open();
        assertEquals(View.VISIBLE, panel.epgHint.getVisibility());
        panel.epgArrow.performClick();
        assertEquals(View.INVISIBLE, panel.epgArrow.getVisibility());
        assertTrue(panel.epgGrid.hasFocus());
        // The guide for channel 0 has 6 entries.
        waitFor(() -> panel.epgAdapter.size() == 6);
        idle();
        int i = panel.epgGrid.getSelectedPosition();
        Epg.DataBean e = (Epg.DataBean) panel.epgAdapter.get(i);
        // LocalTime prints "HH:mm:ss..." and guide times are "HH:mm", so the string order matches
        // time order. At 09:30:15 the entries 09:00 and 10:00 bracket it, and 09:00 must be the
        // marked one.
        String now = LocalTime.now().toString();
        assertTrue(e.isCurrent() && e.getTime().compareTo(now) <= 0);
        assertTrue(i == 5 || ((Epg.DataBean) panel.epgAdapter.get(i + 1)).getTime().compareTo(now) > 0);
        View v = item(panel.epgGrid, i);
        assertEquals(color(R.color.white), ((TextView) v.findViewById(R.id.tv_epg_time)).getCurrentTextColor());
        assertEquals(View.VISIBLE, v.findViewById(R.id.lottieAnimationView).getVisibility());
        assertTrue(v.hasFocus());
        // Moving left returns focus to the channel list and hides the guide. Channel 1 has no
        // guide, so its arrow shows the no-guide message.
        v.focusSearch(View.FOCUS_LEFT).requestFocus(View.FOCUS_LEFT);
        assertTrue(ch(0).hasFocus());
        assertEquals(View.INVISIBLE, panel.epgGrid.getVisibility());
        ch(1).requestFocus();
        idle();
        panel.epgArrow.performClick();
        waitFor(() -> panel.epgMessage.getText().toString().equals("暂时没有EPG信息"));
        assertTrue(panel.epgGrid.hasFocus());
    }

    @Test
    public void longPressOffersSourcesAndItsReleaseDoesNotPlay() {
        open();
        select(1);
        // Releasing after a long press does not change what plays. The dialog lists 2 sources;
        // item 1 plays hunanb, and the next plain release plays the first source, hunana.
        ch(0).performLongClick();
        idle();
        up(ch(0));
        assertEquals(LIVE + "cctv1a.m3u8", playing());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, d.getListView().getCount());
        shadowOf(d).clickOnItem(1);
        assertEquals(LIVE + "hunanb.m3u8", playing());
        up(ch(0));
        assertEquals(LIVE + "hunana.m3u8", playing());
    }

    void guide(String date, String... times) {
        // Gson parses this unquoted, single-quoted JSON leniently. Posting code 10010 feeds a
        // guide straight to epgHandler without the network.
        String json = "{date:'" + date + "',data:[" + String.join(",", times) + "]}";
        panel.epgHandler.obtainMessage(10010, new Gson().fromJson(json, Epg.class)).sendToTarget();
        idle();
    }

    boolean marked(int i) {
        return ((Epg.DataBean) panel.epgAdapter.get(i)).isCurrent();
    }

    @Test
    public void guideMarkingAndFailedRequest() {
        open();
        String base = SplashActivity.baseUrl;
        // A wrong path and then a stopped server both end in the no-guide message, with the
        // loading view hidden.
        SplashActivity.baseUrl = base + "/missing";
        panel.epgArrow.performClick();
        waitFor(() -> panel.epgMessage.getText().toString().equals("暂时没有EPG信息"));
        assertEquals(View.INVISIBLE, panel.epgLoading.getVisibility());
        SplashActivity.baseUrl = base;
        server.stop();
        panel.epgArrow.performClick();
        waitFor(() -> panel.epgMessage.getText().toString().equals("暂时没有EPG信息"));
        // Every time on a past day has already started, so the last entry, 09:00, is marked and
        // selected. On a future day none is marked, and an empty day leaves the earlier 2 entries
        // in place.
        guide("2000-01-01", "{time:'08:00'}", "{time:'09:00'}");
        assertTrue(marked(1) && !marked(0));
        assertEquals(1, panel.epgGrid.getSelectedPosition());
        guide("2999-01-01", "{time:'08:00'}", "{time:'09:00'}");
        assertFalse(marked(0) || marked(1));
        guide("2999-01-01");
        assertEquals(2, panel.epgAdapter.size());
    }
}
