/*
 * Starts SplashActivity once the device finishes booting, but only when the saved "autoStart"
 * setting is true; other broadcasts and a null intent do nothing.
 */
package cn.SelnoNia.cn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.setting.MySettings;

/**
 * 开机自启：starts the app after boot when autoStart is saved true.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            if (new MySettings(context).getBoolean("autoStart")) {
                Intent start = new Intent(context, SplashActivity.class);
                // A receiver's context is not an activity, so Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(start);
            }
        }
    }
}
