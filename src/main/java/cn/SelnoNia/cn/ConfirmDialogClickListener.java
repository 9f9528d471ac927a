/*
 * Dialog button handler that forwards any click to the player activity's onDialogConfirmed,
 * whichever button was pressed.
 */
package cn.SelnoNia.cn;

import android.content.DialogInterface;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    final PlayerActivity activity;

    ConfirmDialogClickListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.onDialogConfirmed();
    }
}
