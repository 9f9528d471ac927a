package cn.SelnoNia.cn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import cn.SelnoNia.cn.model.ChannelData;

import channelserver.ChannelServer;

import com.setting.MySettings;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the channel server stand-in on a free port, points the app's server setting at it and
 * starts the app as Android does: the launcher intent opens SplashActivity, which opens the player.
 */
public abstract class PlayerTestBase {
    protected ChannelServer server;
    protected ActivityController<PlayerActivity> controller;

    @Before
    public void startServer() throws Exception {
        server = new ChannelServer(0, new File("stubs/channelserver/channels.txt"));
        server.start();
        PlayerActivity.groupIndex = 0;
        ChannelData.hasPassed = false;
        new MySettings(RuntimeEnvironment.getApplication()).putString("server", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stopAll() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    protected PlayerActivity startPlayer() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        controller = Robolectric.buildActivity(PlayerActivity.class, next[0]).setup();
        idle();
        return controller.get();
    }

    /** Runs the main looper until the condition holds (other threads answer meanwhile). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
