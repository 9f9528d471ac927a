/*
 * Closes the password dialog only if it exists and is showing. dismissAllowingStateLoss lets this
 * delayed task run after the activity's state is saved.
 */
package cn.SelnoNia.cn;

class DismissDialogTask implements Runnable {
    final PlayerActivity activity;

    DismissDialogTask(PlayerActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        if (activity.passwordDialog != null && activity.passwordDialog.getDialog() != null && activity.passwordDialog.getDialog().isShowing()) {
            activity.passwordDialog.dismissAllowingStateLoss();
        }
    }
}
