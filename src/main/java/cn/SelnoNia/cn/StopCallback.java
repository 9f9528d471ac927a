/*
 * Load listener that only stops playback, through PlayerActivity's static stopPlayback, once data
 * has loaded.
 */
package cn.SelnoNia.cn;

class StopCallback implements DataLoadListener {
    final PlayerActivity activity;

    StopCallback(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public void onDataLoaded() {
        PlayerActivity.stopPlayback();
    }
}
