/*
 * Restarts the menu auto-hide countdown whenever the selection in a list changes, so the menu
 * stays open while the user moves through it.
 */
package cn.SelnoNia.cn;

import android.view.View;
import android.widget.AdapterView;

class HideTimerResetSelectListener implements AdapterView.OnItemSelectedListener {
    final PlayerActivity activity;

    HideTimerResetSelectListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (this.activity.hideMenuRunnable != null) {
            // Removing before reposting leaves a single pending hide, pushed back to 10 seconds
            // after the latest selection.
            this.activity.handler.removeCallbacks(this.activity.hideMenuRunnable);
            this.activity.handler.postDelayed(this.activity.hideMenuRunnable, 10000L);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
