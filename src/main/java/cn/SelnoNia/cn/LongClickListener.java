/*
 * Long-press handler that opens the host's channel options for this position in channelAdapter and
 * resets the hide timer. It sets longClicked so the following touch release does not also play the
 * channel. Returning true consumes the event.
 */
package cn.SelnoNia.cn;

import android.view.View;

class LongClickListener implements ClickablePresenter.OnItemLongClickListener {

    final ChannelItemPresenter presenter;

    LongClickListener(ChannelItemPresenter presenter) {
        this.presenter=presenter;
    }
    @Override
    public boolean onLongClick(View itemView, androidx.leanback.widget.Presenter.ViewHolder itemViewHolder, Object item, int position) {
        presenter.panel.host.showChannelOptions(presenter.panel.channelAdapter, position);
        presenter.panel.longClicked = true;
        presenter.panel.host.resetHideTimer();
        return true;
    }
}
