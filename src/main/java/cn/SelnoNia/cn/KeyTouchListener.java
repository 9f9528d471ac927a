/*
 * Touch handler for channel items that acts on ACTION_UP the same way the click path does, playing
 * the channel or asking for the password. A release that ends a long press is skipped:
 * LongClickListener sets panel.longClicked, and this listener clears it on every ACTION_UP so the
 * next tap works again.
 */
package cn.SelnoNia.cn;

import android.view.MotionEvent;
import android.view.View;

import cn.SelnoNia.cn.model.ChannelData;
import cn.SelnoNia.cn.model.ChannelObject;

class KeyTouchListener implements ClickablePresenter.OnItemTouchListener {
    final ChannelItemPresenter presenter;

    KeyTouchListener(ChannelItemPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onTouch(View v, MotionEvent event, androidx.leanback.widget.Presenter.ViewHolder itemViewHolder, Object item, int position) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!presenter.panel.longClicked) {
                if (item instanceof ChannelObject) {
                    if (((ChannelObject) item).num == 0) { //密码项
                        if(!ChannelData.hasPassed){
                            presenter.panel.host.showPasswordDialog();
                        }else {
                            presenter.panel.host.playChannel(position);
                        }
                    } else {
                        presenter.panel.host.playChannel(position);
                    }
                }
            }
            // Cleared after the check whatever the item type, so one long press blocks exactly one
            // release.
            presenter.panel.longClicked = false;
        }
    }
}
