package cn.SelnoNia.cn;

import android.view.MotionEvent;
import android.view.View;

class ItemTouchListener implements View.OnTouchListener {
    final android.support.v17.leanback.widget.t.c_2 holder;
    final ClickablePresenter presenter;

    ItemTouchListener(ClickablePresenter cp, android.support.v17.leanback.widget.t.c_2 holder) {
        this.presenter = cp;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if(presenter.getTouchListener()!=null){
            presenter.getTouchListener().onTouch(view,motionEvent, holder.z(), holder.y(), holder.e());
        }
        // Always returns false, so the view still handles the touch itself, including clicks.
        return false;
    }
}
