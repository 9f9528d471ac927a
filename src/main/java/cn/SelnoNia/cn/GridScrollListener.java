/*
 * Resets the host's hide timer when a drag starts or scrolling comes to rest. The settling state
 * in between does not reset it.
 */
package cn.SelnoNia.cn;

import androidx.recyclerview.widget.RecyclerView;

class GridScrollListener extends RecyclerView.OnScrollListener {
    final ChannelPanel panel;

    GridScrollListener(ChannelPanel panel) {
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
