package cn.SelnoNia.cn;

import android.content.DialogInterface;

/**
 * Code 26 stops the clock that runs in the info text while the list menu is open.
 */
class MenuDismissListener implements DialogInterface.OnDismissListener {
    final PlayerActivity activity;

    MenuDismissListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.notifyHandler(26);
    }
}
