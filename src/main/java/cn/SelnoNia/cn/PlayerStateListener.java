package cn.SelnoNia.cn;

import android.media.MediaPlayer;

/**
 * Once the stream is prepared the progress dialog closes and the timeout is dropped; an error
 * runs PlaylistStartTask at once.
 */
class PlayerStateListener implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
    final PlayerActivity activity;

    PlayerStateListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.timeOffset = System.currentTimeMillis() - activity.baseTime;
        activity.progressEnabled = true;
        activity.handler.removeCallbacks(activity.playlistStartTask);
        activity.handler.post(activity.dismissProgressTask);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        activity.handler.removeCallbacks(activity.playlistStartTask);
        activity.handler.post(activity.playlistStartTask);
        return true;
    }
}
