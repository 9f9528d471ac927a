/*
 * Carries the update details from PlayerUpdateListener so they can be shown on the UI thread. It
 * builds an UpdateDialogFragment from the five values, stores it in the activity's updateDialog
 * and shows it through the activity's fragment manager. A failing show is caught and printed.
 */
package cn.SelnoNia.cn;

import com.view.UpdateDialogFragment;

class ShowUpdateDialogTask implements Runnable {
    final PlayerUpdateListener listener;
    final String minSets;
    final String size;
    final String intro;
    final String versionName;
    final String downloadUrl;

    ShowUpdateDialogTask(PlayerUpdateListener listener, String minSets, String size, String intro, String versionName, String downloadUrl){

        this.listener=listener;
        this.minSets=minSets;
        this.size=size;
        this.intro=intro;
        this.versionName=versionName;
        this.downloadUrl=downloadUrl;
    }

    @Override
    public void run() {

        // updateDialog is replaced before showing, so it holds the new fragment even when the show
        // below fails.
        listener.activity.updateDialog = UpdateDialogFragment.newInstance(minSets, size, intro, versionName,downloadUrl);
        try {
            listener.activity.updateDialog.show(listener.activity.getFragmentManager(), "updateDialogFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
