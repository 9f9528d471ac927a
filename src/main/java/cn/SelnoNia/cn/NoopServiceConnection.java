/*
 * ServiceConnection whose two callbacks are empty; it holds the activity without using it, so
 * binding through it ignores connection and disconnection.
 */
package cn.SelnoNia.cn;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class NoopServiceConnection implements ServiceConnection {
    final PlayerActivity activity;

    NoopServiceConnection(PlayerActivity activity){
        this.activity=activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {}
    @Override
    public void onServiceDisconnected(ComponentName name) {}
}
