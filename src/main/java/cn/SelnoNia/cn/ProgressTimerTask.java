/*
 * TimerTask whose every run calls notifyHandler(35), which PlayerHandler turns into
 * refreshProgress().
 */
package cn.SelnoNia.cn;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final PlayerActivity activity;

    ProgressTimerTask(PlayerActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.notifyHandler(35);
    }
}
