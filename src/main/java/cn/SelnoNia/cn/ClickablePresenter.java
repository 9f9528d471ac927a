/*
 * Bridges a leanback ObjectAdapter to a RecyclerView and attaches click, long-click, focus and
 * touch wrappers to each bound item view. The wrappers read the item, its holder and its adapter
 * position when the event fires, and forward them to the listeners that subclasses return.
 * Subclasses must supply click and focus listeners; long-click and touch default to none.
 */
package cn.SelnoNia.cn;

import androidx.leanback.widget.Presenter;
import android.view.MotionEvent;
import android.view.View;

public abstract class ClickablePresenter extends androidx.leanback.widget.ItemBridgeAdapter {

    protected ClickablePresenter(androidx.leanback.widget.ObjectAdapter adapter) {
        // Passing no presenter selector leaves the choice of presenter to the adapter's own
        // selector.
        super(adapter, null);
    }

    @Override
    protected void onBind(androidx.leanback.widget.ItemBridgeAdapter.ViewHolder holder) {
        // All four wrappers depend on a non-null click listener. Each wrapper checks its own
        // getter again when the event fires, except the click wrapper, which calls its listener
        // directly.
        if (getClickListener() != null) {
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder));
            holder.itemView.setOnFocusChangeListener(new ItemFocusListener(this, holder));
            holder.itemView.setOnTouchListener(new ItemTouchListener(this, holder));

        }
        super.onBind(holder);

    }

    public abstract OnItemClickListener getClickListener();

    public OnItemLongClickListener getLongClickListener() {
        return null;
    }

    public abstract OnItemFocusListener getFocusListener();

    public OnItemTouchListener getTouchListener(){
        return null;
    }

    @Override
    protected void onUnbind(androidx.leanback.widget.ItemBridgeAdapter.ViewHolder holder) {
        super.onUnbind(holder);
        // The click listener is always removed; the others are removed only when their getter
        // returns a listener.
        holder.itemView.setOnClickListener(null);
        if (getLongClickListener() != null) {
            holder.itemView.setOnLongClickListener(null);
        }
        if (getFocusListener() != null) {
            holder.itemView.setOnFocusChangeListener(null);
        }
        if(getTouchListener()!=null){
            holder.itemView.setOnTouchListener(null);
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
