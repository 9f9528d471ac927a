/*
 * Forwards a long press on a bound item view to the presenter's long-click listener, with the
 * item's holder, item and adapter position.
 */
package cn.SelnoNia.cn;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final androidx.leanback.widget.ItemBridgeAdapter.ViewHolder holder;
    final ClickablePresenter presenter;

    ItemLongClickListener(ClickablePresenter cp, androidx.leanback.widget.ItemBridgeAdapter.ViewHolder holder) {
        this.presenter = cp;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        // With no listener, it still returns true, marking the long press as handled even though
        // nothing is called.
        if(presenter.getLongClickListener()==null)return true;
        return presenter.getLongClickListener().onLongClick(view, holder.getViewHolder(), holder.getItem(), holder.getAdapterPosition());
    }
}
