/*
 * Binds one channel row's position so that the index picked in the source dialog plays a source of
 * that channel.
 */
package cn.SelnoNia.cn;

import android.content.DialogInterface;

/**
 * Plays the chosen source of the long-pressed channel.
 */
class SourceChoiceListener implements DialogInterface.OnClickListener {
    final PlayerActivity activity;
    final int position;

    SourceChoiceListener(PlayerActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // groupIndex is copied from the panel first, so the position counts within the group on
        // screen; which is the source index, so 1 plays the channel's second URL.
        PlayerActivity.groupIndex = activity.panel.selectedGroup;
        activity.selectChannel(position);
        activity.playSource(which);
    }
}
