/*
 * On a category click, shows that category, checks it in the category list and calls
 * setPlayingPosition(position, 0) on the channel adapter. It then restarts the 10-second menu
 * auto-hide timer.
 */
package cn.SelnoNia.cn;

import android.view.View;
import android.widget.AdapterView;

class PlaylistItemClickListener implements AdapterView.OnItemClickListener {
    final PlayerActivity activity;

    PlaylistItemClickListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unlike TabSelectedListener, this does not update currentCategory.
        this.activity.showCategory(position);
        this.activity.categoryAdapter.setCheckedPosition(position);
        this.activity.channelAdapter.setPlayingPosition(position, 0);
        if (this.activity.hideMenuRunnable != null) {
            this.activity.handler.removeCallbacks(this.activity.hideMenuRunnable);
            this.activity.handler.postDelayed(this.activity.hideMenuRunnable, 10000L);
        }
    }
}
