/*
 * Exit button handler: finishes the activity, then System.exit(0) ends the whole process at once.
 */
package cn.SelnoNia.cn;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

    final PlayerActivity activity;

    ExitClickListener(PlayerActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        System.exit(0);
    }
}
