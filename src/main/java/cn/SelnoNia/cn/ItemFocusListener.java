package cn.SelnoNia.cn;

import android.view.View;

class ItemFocusListener implements View.OnFocusChangeListener {
    final android.support.v17.leanback.widget.t.c_2 holder;
    final ClickablePresenter presenter;

    ItemFocusListener(ClickablePresenter cp, android.support.v17.leanback.widget.t.c_2 holder) {
        this.presenter = cp;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // The focus listener is optional and checked on every change. Without one, focus changes
        // are ignored here.
        if (presenter.getFocusListener() != null) {
            presenter.getFocusListener().onFocusChange(view, b, holder.z(), holder.y(), holder.e());
        }
    }
}
