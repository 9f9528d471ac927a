package cn.SelnoNia.cn;

import android.view.MotionEvent;
import android.view.View;

import cn.SelnoNia.cn.model.ChannelData;
import cn.SelnoNia.cn.model.ChannelObject;

class KeyTouchListener implements ClickablePresenter.OnItemTouchListener {
    final ChannelItemPresenter holder;

    KeyTouchListener(ChannelItemPresenter holder) {
        this.holder=holder;
    }

    @Override
    public void onTouch(View v, MotionEvent event, androidx.leanback.widget.Presenter.ViewHolder item, Object row, int position) {
        // Only finger-up acts. A long press sets longClicked first, so the release after it is
        // skipped and the flag cleared.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!holder.panel.longClicked) {
                if (row instanceof ChannelObject) {
                    // num 0 is the password placeholder. A dialog is shown until any group
                    // password has been accepted.
                    if (((ChannelObject) row).num == 0) { //密码项
                        if(!ChannelData.hasPassed){
                            holder.panel.host.showPasswordDialog();
                        }else {
                            holder.panel.host.playChannel(position);
                        }
                    } else {
                        holder.panel.host.playChannel(position);
                    }
                }
            }
            // Cleared on every finger-up, so a long press suppresses only its own release.
            holder.panel.longClicked = false;
        }
    }
}
