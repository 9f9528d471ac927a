package cn.SelnoNia.cn;

import android.view.View;
import android.widget.AdapterView;

import cn.SelnoNia.cn.model.ChannelData;

/**
 * A click in the list menu's channel list plays that channel of the shown category; a locked
 * category asks for its password first.
 */
class MenuChannelClickListener implements AdapterView.OnItemClickListener {
    final PlayerActivity activity;

    MenuChannelClickListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!PlayerActivity.channelGroups.get(activity.currentCategory).psw.isEmpty() && !ChannelData.hasPassed) {
            activity.showPasswordDialog(activity.currentCategory);
            return;
        }
        PlayerActivity.groupIndex = activity.currentCategory;
        activity.changeChannel(position);
        activity.channelAdapter.setCheckedPosition(position);
    }
}
