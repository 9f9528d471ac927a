/*
 * After data loads, stops playback through the static stopPlayback and then shows the activity's
 * error with code 34.
 */
package cn.SelnoNia.cn;

class ErrorStopCallback implements DataLoadListener {
    final PlayerActivity activity;

    ErrorStopCallback(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public void onDataLoaded() {
        PlayerActivity.stopPlayback();
        this.activity.showError(34);
    }
}
