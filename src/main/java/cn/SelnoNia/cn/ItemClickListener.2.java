package cn.SelnoNia.cn;

import android.view.View;

class ItemClickListener implements ClickablePresenter.OnItemClickListener {
    final ChannelRowPresenter presenter;

    ItemClickListener(ChannelRowPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onClick(View view, android.support.v17.leanback.widget.F.a_2 item, Object row, int position) {
        // A click on a group item only restarts the panel's hide timer.
        presenter.panel.host.resetHideTimer();
    }
}
