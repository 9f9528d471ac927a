package cn.SelnoNia.cn;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final android.support.v17.leanback.widget.t.c_2 holder;
    final ClickablePresenter presenter;

    ItemLongClickListener(ClickablePresenter cp, android.support.v17.leanback.widget.t.c_2 holder) {
        this.presenter = cp;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        // Without a long-click listener the event is still reported as consumed, so no regular
        // click follows the long press.
        if(presenter.getLongClickListener()==null)return true;
        return presenter.getLongClickListener().onLongClick(view, holder.z(), holder.y(), holder.e());
    }
}
