/*
 * Forwards each touch event on a bound item view to the presenter's touch listener, if there is
 * one, with the item's holder, item and adapter position.
 */
package cn.SelnoNia.cn;

import android.view.MotionEvent;
import android.view.View;

class ItemTouchListener implements View.OnTouchListener {
    final androidx.leanback.widget.ItemBridgeAdapter.ViewHolder holder;
    final ClickablePresenter presenter;

    ItemTouchListener(ClickablePresenter cp, androidx.leanback.widget.ItemBridgeAdapter.ViewHolder holder) {
        this.presenter = cp;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if(presenter.getTouchListener()!=null){
            presenter.getTouchListener().onTouch(view,motionEvent, holder.getViewHolder(), holder.getItem(), holder.getAdapterPosition());
        }
        // Returning false lets the view still process the touch itself.
        return false;
    }
}
