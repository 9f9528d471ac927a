package cn.SelnoNia.cn;

import android.view.View;

/**
 * Forwards a click to the presenter's item click listener. The holder's values are read when the
 * click happens, not when this listener is created.
 */
class ItemClickListener implements View.OnClickListener {
    final android.support.v17.leanback.widget.t.c_2 holder;
    final ClickablePresenter presenter;

    ItemClickListener(ClickablePresenter cp, android.support.v17.leanback.widget.t.c_2 holder) {
        this.presenter = cp;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        presenter.getClickListener().onClick(view, holder.z(), holder.y(), holder.e());
    }
}
