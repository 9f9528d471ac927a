/*
 * Runnable that only calls notifyHandler(25); in PlayerHandler, 25 hides logoView.
 */
package cn.SelnoNia.cn;

class HideLogoTask implements Runnable {
    final PlayerActivity activity;

    HideLogoTask(PlayerActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.notifyHandler(25);
    }
}
