/*
 * Runnable that only calls notifyHandler(8); in PlayerHandler, 8 switches to
 * activity.pendingChannel.
 */
package cn.SelnoNia.cn;

class HideOverlayTask implements Runnable {
    final PlayerActivity activity;

    HideOverlayTask(PlayerActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.notifyHandler(8);
    }
}
