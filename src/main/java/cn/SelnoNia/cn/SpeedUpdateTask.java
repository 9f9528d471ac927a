/*
 * Self-rescheduling sampler: each run stores the device-wide bytes received since the previous run
 * in rxSpeed, and sends 27 so the speed text updates. It then asks the activity to schedule the
 * next check.
 */
package cn.SelnoNia.cn;

import android.net.TrafficStats;

class SpeedUpdateTask implements Runnable {
    final PlayerActivity activity;

    SpeedUpdateTask(PlayerActivity activity){

        this.activity=activity;
        // The first baseline is taken at construction, so the first run measures from that moment.
        this.lastRxBytes = TrafficStats.getTotalRxBytes();
    }

    private long lastRxBytes;

    @Override
    public void run() {
        activity.rxSpeed = TrafficStats.getTotalRxBytes() - lastRxBytes;
        lastRxBytes = TrafficStats.getTotalRxBytes();
        activity.notifyHandler(27);
        activity.scheduleSpeedCheck();
    }
}
