/*
 * Serves two roles. As a view click listener, it forwards the bound item's holder, item and
 * position to the presenter's click listener. As an item click listener for a ChannelRowPresenter,
 * it resets the panel host's hide timer.
 */
package cn.SelnoNia.cn;

import android.view.View;

class ItemClickListener implements View.OnClickListener, ClickablePresenter.OnItemClickListener {
    final androidx.leanback.widget.ItemBridgeAdapter.ViewHolder holder;
    final ClickablePresenter presenter;

    ItemClickListener(ClickablePresenter cp, androidx.leanback.widget.ItemBridgeAdapter.ViewHolder holder) {
        this.presenter = cp;
        this.holder = holder;
    }

    /**
     * Leaves holder null, so this instance is only usable through the four-argument onClick.
     */
    ItemClickListener(ChannelRowPresenter presenter) {
        this.presenter=presenter;
        this.holder=null;
    }

    @Override
    public void onClick(View view) {
        presenter.getClickListener().onClick(view, holder.getViewHolder(), holder.getItem(), holder.getAdapterPosition());
    }

    @Override
    public void onClick(View view, androidx.leanback.widget.Presenter.ViewHolder itemViewHolder, Object item, int position) {
        ChannelRowPresenter presenter = (ChannelRowPresenter) this.presenter;
        presenter.panel.host.resetHideTimer();
    }
}
