/*
 * Notice dialog button handler: the activity closes the notice first, then noticeDialog itself is
 * dismissed.
 */
package cn.SelnoNia.cn;

import android.view.View;

class DialogButtonListener implements View.OnClickListener {

    final PlayerActivity activity;

    DialogButtonListener(PlayerActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) { //关闭提示
        activity.closeNotice();
        activity.noticeDialog.dismiss();
    }
}
