/*
 * Handles a click on a channel item and ignores items that are not ChannelObject. An item with num
 * 0 stands for a locked group, so it opens the host's password dialog until ChannelData.hasPassed
 * is set. Every other item, and the placeholder once unlocked, plays the channel at its adapter
 * position.
 */
package cn.SelnoNia.cn;

import android.view.View;

import cn.SelnoNia.cn.model.ChannelData;
import cn.SelnoNia.cn.model.ChannelObject;

class ChannelClickListener implements ClickablePresenter.OnItemClickListener {
    final ChannelItemPresenter presenter;

    ChannelClickListener(ChannelItemPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onClick(View itemView, androidx.leanback.widget.Presenter.ViewHolder itemViewHolder, Object item, int position) {
        if (item instanceof ChannelObject) {
            if (((ChannelObject) item).num == 0) { //密码
                if (!ChannelData.hasPassed) { //如果没有验证过密码就弹出密码框
                    presenter.panel.host.showPasswordDialog();
                } else { //已经验证过密码直接播放
                    presenter.panel.host.playChannel(position);
                }
            } else {
                presenter.panel.host.playChannel(position);
            }
        }
    }
}
