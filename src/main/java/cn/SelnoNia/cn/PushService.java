package cn.SelnoNia.cn;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * 本地推送服务：listens on port 12315 and hands a posted stream address to the player.
 */
public class PushService extends Service {

    static final int PORT = 12315;

    /**
     * Set by PushServerTask once bound; closed in onDestroy to end the accept loop.
     */
    volatile ServerSocket serverSocket;

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        new Thread(new PushServerTask(this), "PushServer").start();
    }

    @Override
    public void onDestroy() {
        try {
            serverSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
