package cn.SelnoNia.cn;

import android.support.v17.leanback.widget.Presenter;
import android.view.MotionEvent;
import android.view.View;

/**
 * Base presenter that attaches item click, long-click, focus and touch callbacks to each row.
 * Subclasses must supply the click and focus listeners.
 */
public abstract class ClickablePresenter extends android.support.v17.leanback.widget.t {

    protected ClickablePresenter(android.support.v17.leanback.widget.v selector) {
        super(selector, null);
    }

    @Override
    protected void b(android.support.v17.leanback.widget.t.c_2 holder) {
        // All four wrappers are attached only when a click listener exists. Each wrapper checks
        // its own optional listener when an event fires.
        if (getClickListener() != null) {
            holder.b.setOnClickListener(new ItemClickListener(this, holder));
            holder.b.setOnLongClickListener(new ItemLongClickListener(this, holder));
            holder.b.setOnFocusChangeListener(new ItemFocusListener(this, holder));
            holder.b.setOnTouchListener(new ItemTouchListener(this, holder));

        }
        super.b(holder);

    }

    public abstract OnItemClickListener getClickListener();

    /**
     * Null by default, which makes long presses consumed without action. Override to handle them.
     */
    public OnItemLongClickListener getLongClickListener() {
        return null;
    }

    public abstract OnItemFocusListener getFocusListener();

    /**
     * Null by default, so touches are passed through unhandled.
     */
    public OnItemTouchListener getTouchListener(){
        return null;
    }

    @Override
    protected void e(android.support.v17.leanback.widget.t.c_2 holder) {
        super.e(holder);
        // The click listener is always removed. The others are removed only when their getter
        // returns non-null at this moment.
        holder.b.setOnClickListener(null);
        if (getLongClickListener() != null) {
            holder.b.setOnLongClickListener(null);
        }
        if (getFocusListener() != null) {
            holder.b.setOnFocusChangeListener(null);
        }
        if(getTouchListener()!=null){
            holder.b.setOnTouchListener(null);
        }

    }


    public interface OnItemClickListener {
        void onClick(View v, Presenter.ViewHolder itemViewHolder, Object item, int position);
    }

    public interface OnItemLongClickListener {
        boolean onLongClick(View v, Presenter.ViewHolder itemViewHolder, Object item, int position);
    }

    public interface OnItemFocusListener {
        void onFocusChange(View v, boolean hasFocus, Presenter.ViewHolder itemViewHolder, Object item, int position);
    }

    public interface OnItemTouchListener{

        void onTouch(View v, MotionEvent event, Presenter.ViewHolder itemViewHolder, Object item, int position);
    }

}
