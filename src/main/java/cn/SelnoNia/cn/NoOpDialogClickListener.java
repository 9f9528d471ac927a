/*
 * Dialog button handler whose click triggers nothing beyond the dialog's own default handling.
 */
package cn.SelnoNia.cn;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final PlayerActivity activity;

    NoOpDialogClickListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
