package cn.SelnoNia.cn;

import android.os.Handler;
import android.os.Message;

class HostHandler extends Handler {

    final AppManager appManager;

    HostHandler(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void handleMessage(Message msg) {
        // No message type triggers any action here.
    }
}
