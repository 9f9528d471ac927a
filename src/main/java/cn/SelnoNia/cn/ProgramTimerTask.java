/*
 * Timer tick that sends 21 for the progress view on every run and calls periodicRefresh once
 * tickCount reaches refreshInterval*10.
 */
package cn.SelnoNia.cn;

import java.util.TimerTask;

class ProgramTimerTask extends TimerTask {
    final PlayerActivity activity;

    ProgramTimerTask(PlayerActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.notifyHandler(21);
        if (activity.tickCount == SplashActivity.refreshInterval*10) {
            activity.periodicRefresh();
            // Reset to 1 and then incremented, so counting restarts at 2. Example: with
            // refreshInterval 3, a refresh runs whenever tickCount is 30.
            activity.tickCount = 1;
        }
        activity.tickCount++;
    }
}
