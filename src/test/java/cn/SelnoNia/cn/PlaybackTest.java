/*
 * Drives PlayerActivity under Robolectric against the base class's local server: channel keys,
 * player errors and timeouts, timed overlays, the list menu, the notice and update dialogs, list
 * refresh, the push service and the shared HTTP client. Delayed player tasks run only when a test
 * moves the main looper's clock, so timeouts and hide delays fall at known moments. Work on other
 * threads is awaited with waitFor.
 */
package cn.SelnoNia.cn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest extends PlayerTestBase {
    /**
     * Matches HH:mm or HH:mm:ss, so clock checks pass at any time of day.
     */
    static final String TIME = "\\d\\d:\\d\\d(:\\d\\d)?";

    /**
     * Only the down event is sent, then queued main-thread work runs.
     */
    static void key(PlayerActivity p, int code) {
        p.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        idle();
    }

    /**
     * Advances the main looper's clock, running each delayed task that falls due, such as timeouts
     * and hide delays.
     */
    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String uri(PlayerActivity p) {
        return shadowOf(p.videoView).getVideoURIString();
    }

    /**
     * The shadow video view never prepares anything itself, so the test calls its prepared
     * listener.
     */
    static void prepared(PlayerActivity p) {
        shadowOf(p.videoView).getOnPreparedListener().onPrepared(null);
        idle();
    }

    @Test
    public void upDownChangesChannelShowsAndHidesInfoAndReports() {
        PlayerActivity p = startPlayer();
        assertEquals(View.VISIBLE, p.logoView.getVisibility());
        // Two downs leave the pending index at 0 and an up moves it to 1; playback is checked
        // after 500 ms.
        key(p, KeyEvent.KEYCODE_DPAD_DOWN);
        key(p, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(0, p.pendingChannel);
        key(p, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(1, p.pendingChannel);
        idleFor(500);
        assertEquals("http://127.0.0.1:8090/live/cctv2a.m3u8", uri(p));
        // Number 2, the name, then source index 0 shown as 1 of 1 sources.
        assertEquals("2  CCTV-2    源 1/1", p.channelInfoView.getText().toString());
        assertEquals("CCTV-2", p.infoText.getText().toString());
        assertEquals(View.VISIBLE, p.channelInfoView.getVisibility());
        idleFor(5000);
        assertEquals(View.INVISIBLE, p.channelInfoView.getVisibility());
        assertEquals(View.INVISIBLE, p.logoView.getVisibility());
        // The play report is sent off the main thread, hence waitFor.
        waitFor(() -> server.plays("CCTV-2") == 1);
    }

    @Test
    public void errorOrTimeoutSwitchesSourceOrReplays() {
        PlayerActivity p = startPlayer();
        MediaPlayer.OnErrorListener error = shadowOf(p.videoView).getOnErrorListener();
        // An error runs the start task at once, moving to CCTV-1's second source.
        error.onError(null, 1, 0);
        idle();
        assertEquals("http://127.0.0.1:8090/live/cctv1b.m3u8", uri(p));
        assertEquals("1  CCTV-1    源 2/2", p.channelInfoView.getText().toString());
        // With no prepare for 15 s the timeout wraps from source 2 back to 1.
        idleFor(15000);
        assertEquals("http://127.0.0.1:8090/live/cctv1a.m3u8", uri(p));
        prepared(p);
        assertFalse(p.progressDialog.isShowing());
        // Preparing dropped the pending timeout, so the address stays unchanged.
        idleFor(16000);
        assertEquals("http://127.0.0.1:8090/live/cctv1a.m3u8", uri(p));
        // With switching off, an error replays the same address behind the progress dialog.
        p.sourceSwitchDisabled = true;
        error.onError(null, 1, 0);
        idle();
        assertEquals("http://127.0.0.1:8090/live/cctv1a.m3u8", uri(p));
        assertTrue(p.progressDialog.isShowing());
        p.sourceSwitchDisabled = false;
        // Channel index 1 has one source; once its info line has hidden, an error brings the
        // dialog but not the line.
        p.changeChannel(1);
        prepared(p);
        idleFor(5000);
        error.onError(null, 1, 0);
        idle();
        assertTrue(p.progressDialog.isShowing());
        assertEquals(View.INVISIBLE, p.channelInfoView.getVisibility());
    }

    @Test
    public void speedClockProgressAndTimeOverlays() {
        PlayerActivity p = startPlayer();
        ShadowTrafficStats.setTotalRxBytes(0);
        idleFor(1000);
        assertEquals(View.INVISIBLE, p.speedText.getVisibility());
        p.showNetSpeed = true;
        // 5000 bytes in one second reads 4, not 5: the rate is in 1024-byte units, rounded down.
        ShadowTrafficStats.setTotalRxBytes(5000);
        idleFor(1000);
        assertEquals("4Kb/s", p.speedText.getText().toString());
        assertEquals(View.VISIBLE, p.speedText.getVisibility());
        // Left opens the list menu with a clock in the info text; dismissing it hides the text and
        // leaves no code 31 message queued.
        key(p, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(p.infoText.getText().toString().matches(TIME));
        p.menuDialog.dismiss();
        idle();
        assertEquals(View.INVISIBLE, p.infoText.getVisibility());
        assertFalse(p.handler.hasMessages(31));
        // The program tick fills the progress time only once a stream has been prepared.
        new ProgramTimerTask(p).run();
        idle();
        assertEquals("", p.progressView.getText().toString());
        prepared(p);
        new ProgramTimerTask(p).run();
        idle();
        assertTrue(p.progressView.getText().toString().matches(TIME));
        p.timeView.setText("");
        new ProgressTimerTask(p).run();
        idle();
        assertTrue(p.timeView.getText().toString().matches(TIME));
    }

    @Test
    public void listMenuShowsCategoriesAndPlaysTheClickedChannel() {
        PlayerActivity.groupIndex = 1;
        PlayerActivity p = startPlayer();
        key(p, KeyEvent.KEYCODE_DPAD_DOWN);
        idleFor(1000);
        key(p, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(p.menuDialog.isShowing());
        ListView cats = p.menuDialog.findViewById(R.id.lv_left);
        ListView chans = p.menuDialog.findViewById(R.id.lv_right);
        // Only the playing category's row is activated, and only row 1 of its channels.
        for (int i = 0; i < 3; i++) {
            assertEquals(i == 1, cats.getChildAt(i).isActivated());
        }
        assertEquals(2, chans.getChildCount());
        assertTrue(chans.getChildAt(1).isActivated() && !chans.getChildAt(0).isActivated());
        // The third category has a password, so only a prompt row shows; clicking the second lists
        // its channels as number plus name.
        cats.getOnItemSelectedListener().onItemSelected(cats, null, 2, 2);
        assertEquals("[请输入密码]", p.menuChannels.toString());
        cats.performItemClick(null, 1, 1);
        assertEquals("[3  湖南卫视, 4  浙江卫视]", p.menuChannels.toString());
        assertTrue(p.categoryAdapter.getView(1, null, cats).isActivated());
        // Eighteen seconds with a selection halfway keep the menu open; a click closes it within
        // two seconds.
        idleFor(9000);
        chans.getOnItemSelectedListener().onItemSelected(chans, null, 1, 1);
        idleFor(9000);
        assertTrue(p.menuDialog.isShowing());
        chans.performItemClick(null, 0, 0);
        assertEquals("http://127.0.0.1:8090/live/hunana.m3u8", uri(p));
        idleFor(2000);
        assertFalse(p.menuDialog.isShowing());
    }

    @Test
    public void noticeShowsUntilItsButtonCloses() {
        PlayerActivity p = startPlayer();
        // The notice comes from the list reply; its button hides the text as GONE.
        assertEquals("欢迎使用，本频道列表来自本地测试服务器", p.noticeText.getText().toString());
        assertEquals(View.VISIBLE, p.noticeText.getVisibility());
        assertTrue(p.noticeDialog.isShowing());
        p.noticeDialog.findViewById(R.id.btn_message).performClick();
        idle();
        assertFalse(p.noticeDialog.isShowing());
        assertEquals(View.GONE, p.noticeText.getVisibility());
    }

    @Test
    public void refreshesReloadTheListAndPlayOn() {
        PlayerActivity p = startPlayer();
        prepared(p);
        // All three lists are emptied so the counts of 3 can only come from the reload.
        PlayerActivity.channelGroups.clear();
        p.menuCategories.clear();
        p.panel.groupAdapter.clear();
        p.refreshChannels();
        waitFor(() -> "节目列表更新成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, PlayerActivity.channelGroups.size());
        assertEquals(3, p.menuCategories.size());
        assertEquals(3, p.panel.groupAdapter.size());
        assertTrue(p.progressDialog.isShowing());
        ProgramTimerTask tick = new ProgramTimerTask(p);
        // One tick short of refreshInterval*10: the first tick reaches it, and the next, with the
        // groups emptied, sets the count to 2 and refetches the list without a toast.
        p.tickCount = SplashActivity.refreshInterval * 10 - 1;
        tick.run();
        assertEquals(SplashActivity.refreshInterval * 10, p.tickCount);
        PlayerActivity.channelGroups.clear();
        tick.run();
        assertEquals(2, p.tickCount);
        waitFor(() -> PlayerActivity.channelGroups.size() == 3);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void newerVersionShowsUpdateDialogWhoseButtonOpensTheDownload() {
        PlayerActivity p = startPlayer();
        // The version check runs off the main thread.
        waitFor(() -> p.updateDialog != null && p.updateDialog.getDialog() != null);
        View d = p.updateDialog.getDialog().getWindow().getDecorView();
        assertEquals("版本：1.1", text(d, R.id.tv_update_version));
        assertEquals("大小：12.5MB", text(d, R.id.tv_update_size));
        assertEquals("1. 新增线路二；2. 优化播放速度", text(d, R.id.tv_update_text));
        d.findViewById(R.id.btn_update).performClick();
        Intent i = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://127.0.0.1:8090/app.apk", i.getAction() + " " + i.getDataString());
    }

    @Test
    public void versionCheckComparesWithoutVAndReportsBadReplies() throws Exception {
        SplashActivity.baseUrl = "http://127.0.0.1:" + server.getPort();
        AppManager m = new AppManager(RuntimeEnvironment.getApplication());
        String[] got = new String[1];
        m.setUpdateListener(new UpdateListener() {
            public void onNoUpdate() { got[0] = "none"; }
            public void onError() { got[0] = "error"; }
            public void onUpdateAvailable(String s, String z, String t, String v, String u) { got[0] = v + " " + z; }
        });
        // The leading V is dropped, so "V1.0" against the server's 1.1 reports "1.1 12.5MB".
        new VersionCheckTask(m, "V1.0").run();
        assertEquals("1.1 12.5MB", got[0]);
        new VersionCheckTask(m, "1.1").run();
        assertEquals("none", got[0]);
        // Replies are cached, so each server change needs the cache emptied; "1.9" below "1.10"
        // shows parts compare as numbers.
        server.version = server.version.replace("V1.1", "V1.10");
        HttpClientHolder.getClient().cache().evictAll();
        new VersionCheckTask(m, "1.9").run();
        assertEquals("1.10 12.5MB", got[0]);
        server.version = "oops";
        HttpClientHolder.getClient().cache().evictAll();
        new VersionCheckTask(m, "1.0").run();
        assertEquals("error", got[0]);
    }

    /**
     * False on connection errors, so waitFor retries until the service thread has bound its
     * socket.
     */
    static boolean push(String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:12315/").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes("UTF-8"));
            return c.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }

    @Test
    public void pushedAddressesPlay() {
        PlayerActivity p = startPlayer();
        ServiceController<PushService> service = Robolectric.buildService(PushService.class).create();
        // A form field is URL-decoded and sent as code 15; a JSON body goes as 103.
        waitFor(() -> push("url=http%3A%2F%2Fa%2F1.m3u8"));
        waitFor(() -> "http://a/1.m3u8".equals(uri(p)));
        assertTrue(push("{\"hls\":\"http://a/2.m3u8\"}"));
        waitFor(() -> "http://a/2.m3u8".equals(uri(p)));
        // Closes the server socket, ending the accept loop and freeing the port.
        service.destroy();
    }

    @Test
    public void backAsksToExitAndOnlyConfirmFinishes() {
        PlayerActivity p = startPlayer();
        // Back only asks; the negative button keeps the activity, the positive one finishes it.
        key(p, KeyEvent.KEYCODE_BACK);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(p.isFinishing());
        key(p, KeyEvent.KEYCODE_BACK);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(p.isFinishing());
    }

    @Test
    public void requestsCarryUserHeadersAndAreCachedFiveMinutes() throws Exception {
        SplashActivity.userToken = "t";
        SplashActivity.userIp = "i";
        SplashActivity.userId = "d";
        Request req = new Request.Builder().url("http://127.0.0.1:" + server.getPort() + "/report.php?name=X").build();
        Response r = HttpClientHolder.getClient().newCall(req).execute();
        r.close();
        // The network response's request shows the headers the client added from the
        // SplashActivity user fields.
        Request sent = r.networkResponse().request();
        assertEquals("t i d", sent.header("user-token") + " " + sent.header("user-ip") + " " + sent.header("user-id"));
        // A max-age of 300 s serves the second call from cache, so the server counts one report.
        assertEquals("max-age=300", r.header("Cache-Control"));
        assertNotNull(HttpClientHolder.getClient().newCall(req).execute().cacheResponse());
        assertEquals(1, server.plays("X"));
    }
}
