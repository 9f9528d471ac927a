/*
 * Runnable that only calls notifyHandler(11); in PlayerHandler, 11 hides the channel info views.
 */
package cn.SelnoNia.cn;

class HideInfoTask implements Runnable {
    final PlayerActivity activity;

    HideInfoTask(PlayerActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.notifyHandler(11);
    }
}
