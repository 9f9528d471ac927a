/*
 * Runnable that retries playback. It replays the current channel when source switching is disabled
 * or only one source exists, and otherwise moves to the next source.
 */
package cn.SelnoNia.cn;

class PlaylistStartTask implements Runnable {
    final PlayerActivity activity;

    PlaylistStartTask(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public void run() {
        if (this.activity.sourceSwitchDisabled || this.activity.sourceList.size() == 1) {
            this.activity.replayChannel();
        } else {
            this.activity.switchToNextSource();
        }
    }
}
