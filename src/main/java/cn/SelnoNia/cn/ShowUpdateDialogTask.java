package cn.SelnoNia.cn;

import com.view.UpdateDialogFragment;

/**
 * Carries the update details from the listener to the main thread, where the dialog is built and
 * shown.
 */
class ShowUpdateDialogTask implements Runnable {
    final PlayerUpdateListener listener;
    final String title;
    final String version;
    final String content;
    final String url;
    final String hash;

    ShowUpdateDialogTask(PlayerUpdateListener listener, String title, String version, String content, String url, String hash){

        this.listener=listener;
        this.title=title;
        this.version=version;
        this.content=content;
        this.url=url;
        this.hash=hash;
    }

    @Override
    public void run() {

        // updateDialog is replaced on each run, so it always holds the newest dialog.
        listener.activity.updateDialog = UpdateDialogFragment.newInstance(title, version, content, url,hash);
        // show can throw, e.g. once the activity has saved its state. The error is logged and
        // updateDialog stays assigned.
        try {
            listener.activity.updateDialog.show(listener.activity.getFragmentManager(), "updateDialogFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
