package cn.SelnoNia.cn;

/**
 * Closes the channel panel and the list menu after they were left idle.
 */
class HideMenuTask implements Runnable {
    final PlayerActivity activity;

    HideMenuTask(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.panel.hide();
        if (activity.menuDialog.isShowing()) {
            activity.menuDialog.dismiss();
        }
    }
}
