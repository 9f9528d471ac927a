package cn.SelnoNia.cn;

import android.view.View;

class LongClickListener implements ClickablePresenter.OnItemLongClickListener {

    final ChannelItemPresenter holder;

    LongClickListener(ChannelItemPresenter holder) {
        this.holder=holder;
    }
    @Override
    public boolean onLongClick(View itemView, androidx.leanback.widget.Presenter.ViewHolder item, Object row, int position) {
        holder.panel.host.showChannelOptions(holder.panel.channelAdapter, position);
        // longClicked tells KeyTouchListener to skip playing on the release that ends this press;
        // returning true consumes the long press.
        holder.panel.longClicked = true;
        holder.panel.host.resetHideTimer();
        return true;
    }
}
