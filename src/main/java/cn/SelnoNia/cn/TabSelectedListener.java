/*
 * When a category tab is selected, shows that category, records it as currentCategory, checks it
 * in the category adapter and calls setPlayingPosition(position, 0). It then restarts the menu
 * auto-hide timer.
 */
package cn.SelnoNia.cn;

import android.view.View;
import android.widget.AdapterView;

class TabSelectedListener implements AdapterView.OnItemSelectedListener {
    final PlayerActivity activity;

    TabSelectedListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.showCategory(position);
        activity.currentCategory = position;
        activity.categoryAdapter.setCheckedPosition(position);
        activity.channelAdapter.setPlayingPosition(position, 0);
        if (activity.hideMenuRunnable != null) {
            activity.handler.removeCallbacks(activity.hideMenuRunnable);
            // 10000L is ten seconds; the earlier hide is removed first so that only one delayed
            // hide stays queued.
            activity.handler.postDelayed(activity.hideMenuRunnable, 10000L);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
