package cn.SelnoNia.cn;

class PlayerUpdateListener implements UpdateListener {
    final PlayerActivity activity;

    PlayerUpdateListener(PlayerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onUpdateAvailable( final String title, final String version, final String content,  final String url,  final String hash) {
        // runOnUiThread shows the dialog on the main thread, whatever thread calls this.
        activity.runOnUiThread(new ShowUpdateDialogTask(this, title, version, content, url, hash));
    }

    /**
     * No-update and error results are ignored.
     */
    @Override
    public void onNoUpdate() {

    }

    @Override
    public void onError() {

    }
}
