/*
 * Runs when a group row is selected: it records the group on the panel, flags groupChanged, tells
 * the host and refills the channel adapter. A group with a non-empty psw gets only a placeholder
 * item with num 0 while ChannelData.hasPassed is false. The click and touch listeners turn that
 * placeholder into a password request.
 */
package cn.SelnoNia.cn;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import cn.SelnoNia.cn.model.ChannelData;
import cn.SelnoNia.cn.model.ChannelObject;

class ChannelSelectListener extends OnChildViewHolderSelectedListener {
    final ChannelPanel panel;

    ChannelSelectListener(ChannelPanel panel) {
        this.panel=panel;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder itemViewHolder, int position, int subposition) {
        super.onChildViewHolderSelected(parent, itemViewHolder, position, subposition);
        panel.selectedGroup = position;
        panel.groupChanged = true;
        panel.host.selectGroup(position);
        if (!panel.groups.get(position).psw.isEmpty()) { //有密码
            if (!ChannelData.hasPassed) {
                panel.channelAdapter.clear();
                ChannelObject object = new ChannelObject();
                object.name = "请输入密码";
                object.num = 0;
                panel.channelAdapter.add(object);
                return;
            }
        }
        // Unlocked or unprotected groups show their whole data list, added from index 0 after the
        // clear so no earlier group's channels remain.
        panel.channelAdapter.clear();
        panel.channelAdapter.addAll(0, panel.groups.get(position).data);
    }
}
