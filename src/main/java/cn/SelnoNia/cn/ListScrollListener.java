/*
 * Scroll listener that resets the host's hide timer on the start of a drag and when scrolling
 * stops, but not while settling.
 */
package cn.SelnoNia.cn;

import androidx.recyclerview.widget.RecyclerView;

class ListScrollListener extends RecyclerView.OnScrollListener {
    final ChannelPanel panel;

    ListScrollListener(ChannelPanel panel) {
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
