package cn.SelnoNia.cn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app as a user would (not part of the test run): the host's part only. It starts the
 * channel server stand-in, launches the app from the launcher intent, prints what the screen
 * shows, presses the keys of -Dkeys (e.g. DPAD_CENTER,DPAD_DOWN,MENU) and saves a screenshot.
 *   mvn -B -q test -Dtest=Launcher [-Dkeys=...] [-Dscreenshot=target/screen.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class Launcher extends PlayerTestBase {

    @Test
    public void run() throws Exception {
        // A TV has no touch screen, so its windows are never in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        PlayerActivity player = startPlayer();
        startMedia(player);
        print(player);
        for (String key : System.getProperty("keys", "").split(",")) {
            if (key.isEmpty()) {
                continue;
            }
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + key.trim());
            Dialog top = topDialog();
            Window window = top != null ? top.getWindow() : player.getWindow();
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                KeyEvent event = new KeyEvent(action, code);
                boolean handled = top != null ? top.dispatchKeyEvent(event) : player.dispatchKeyEvent(event);
                // An unhandled arrow moves the focus, as the view root does on a device.
                int direction = code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                        : code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
                View focused = window.getDecorView().findFocus();
                if (!handled && action == KeyEvent.ACTION_DOWN && direction != 0 && focused != null && focused.focusSearch(direction) != null) {
                    focused.focusSearch(direction).requestFocus(direction);
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            startMedia(player);
            System.out.println("\n> " + key.trim());
            print(player);
        }
        File file = new File(System.getProperty("screenshot", "target/screen.png"));
        View decor = player.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("\nScreenshot: " + file.getAbsolutePath());
    }

    /** The device's media engine: the stream in the playing view is prepared. */
    private static void startMedia(PlayerActivity player) {
        VideoView view = PlayerActivity.decodeMode == 0 ? player.videoView : player.altVideoView;
        shadowOf(view).getOnPreparedListener().onPrepared(null);
        idle();
    }

    /** The window that has the keys, as on a device: the newest dialog still showing. */
    private static Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static void print(PlayerActivity player) {
        System.out.println("== Playing: " + player.channelNameText.getText() + "  " + PlayerActivity.playUrl);
        System.out.println("-- Screen:");
        dump(player.getWindow().getDecorView(), false);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("-- Dialog:");
                dump(dialog.getWindow().getDecorView(), false);
            }
        }
    }

    /** Prints the text of every shown text view, focused ones marked with '*'. */
    private static void dump(View view, boolean focused) {
        if (!view.isShown()) {
            return;
        }
        focused |= view.isFocused();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println((focused ? "  * " : "    ") + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), focused);
            }
        }
    }
}
