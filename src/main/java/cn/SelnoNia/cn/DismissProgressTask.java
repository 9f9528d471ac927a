/*
 * Closes the activity's progress dialog if it is showing. Any exception from the dismiss is caught
 * and printed, so the task never throws to whoever runs it.
 */
package cn.SelnoNia.cn;

class DismissProgressTask implements Runnable {
    final PlayerActivity activity;

    DismissProgressTask(PlayerActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        try {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
