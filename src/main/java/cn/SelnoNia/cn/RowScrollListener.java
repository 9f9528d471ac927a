/*
 * Resets the host's hide timer on the drag and idle scroll states only; settling leaves the timer
 * alone.
 */
package cn.SelnoNia.cn;

import androidx.recyclerview.widget.RecyclerView;

class RowScrollListener extends RecyclerView.OnScrollListener {
    final ChannelPanel panel;

    RowScrollListener(ChannelPanel panel) {
        this.panel=panel;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState==RecyclerView.SCROLL_STATE_DRAGGING||newState==RecyclerView.SCROLL_STATE_IDLE) {
            panel.host.resetHideTimer();
        }
    }
}
