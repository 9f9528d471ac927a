/*
 * Receives the update check result. Only onUpdateAvailable acts, moving to the UI thread to show
 * the update dialog with the given details; no-update and error are ignored.
 */
package cn.SelnoNia.cn;

class PlayerUpdateListener implements UpdateListener {
    final PlayerActivity activity;

    PlayerUpdateListener(PlayerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onUpdateAvailable(final String minSets, final String size, final String intro, final String versionName, final String downloadUrl) {
        activity.runOnUiThread(new ShowUpdateDialogTask(this, minSets, size, intro, versionName, downloadUrl));
    }

    @Override
    public void onNoUpdate() {

    }

    @Override
    public void onError() {

    }
}
