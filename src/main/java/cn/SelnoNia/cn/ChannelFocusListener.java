/*
 * Reacts to focus moving onto or off a channel item by updating the shared ChannelPanel flags and
 * text colours. On gain it marks the channel column as focused and turns the previous item back to
 * the epg colour and this one white. It shows the EPG arrow and hint when EPG is enabled and
 * closes any open EPG grid, then decides which position counts as selected. On loss it only
 * unselects the name and restores the epg colour.
 */
package cn.SelnoNia.cn;

import android.view.View;
import android.widget.TextView;

class ChannelFocusListener implements ClickablePresenter.OnItemFocusListener {
    final ChannelItemPresenter presenter;

    ChannelFocusListener(ChannelItemPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onFocusChange(View itemView, boolean hasFocus, androidx.leanback.widget.Presenter.ViewHolder itemViewHolder, Object item, int position) {
        if (itemView != null) {
            TextView tvChannelName = itemView.findViewById(R.id.tv_channel_name);
            if (tvChannelName != null) {
                tvChannelName.setSelected(hasFocus);
            }
        }
        if (hasFocus) {
            presenter.panel.channelFocused = true;
            presenter.panel.groupFocused = false;
            presenter.panel.epgFocused = false;
            presenter.panel.groupChanged = false;

            // Recolouring lastChannelView before replacing it keeps only the newest focused name
            // white among the items this listener has coloured.
            if (presenter.panel.lastChannelView != null) {
                TextView oldFocusTextView = presenter.panel.lastChannelView.findViewById(R.id.tv_channel_name);
                oldFocusTextView.setTextColor(presenter.panel.host.getResources().getColor(R.color.epg));
            }
            TextView newFocusTextView = itemView.findViewById(R.id.tv_channel_name);
            newFocusTextView.setTextColor(presenter.panel.host.getResources().getColor(R.color.white));
            newFocusTextView.setSelected(true);
            presenter.panel.lastChannelView = itemView;
            if (presenter.panel.epgEnabled) { //节目表活跃
                presenter.panel.epgArrow.setVisibility(View.VISIBLE);
                presenter.panel.epgHint.setVisibility(View.VISIBLE);
            }
            // An EPG grid still open belongs to the channel that had focus before, so it is hidden
            // and its adapter emptied rather than left showing the old channel's programs.
            if (presenter.panel.epgGrid.getVisibility() == View.VISIBLE) {
                presenter.panel.epgGrid.setVisibility(View.INVISIBLE);
                presenter.panel.epgLoading.setVisibility(View.INVISIBLE);
                presenter.panel.epgMessage.setVisibility(View.INVISIBLE);
                presenter.panel.epgAdapter.clear();
            }
            // focusFirstChannel is a one-shot request: the grid moves to position 0, the first
            // child takes focus, selectedChannel becomes 0 and the flag is cleared, so the
            // incoming position is not stored.
            if (presenter.panel.focusFirstChannel) {
                if (presenter.panel.channelGrid != null) {
                    presenter.panel.channelGrid.setSelectedPosition(0);
                    View view = presenter.panel.channelGrid.getChildAt(0);
                    view.requestFocus();
                    presenter.panel.selectedChannel = 0;
                }
                presenter.panel.focusFirstChannel = false;
            } else if (presenter.panel.forceSelect || !presenter.panel.keepSelection) {
                presenter.panel.forceSelect = false;
                presenter.panel.selectedChannel = position;
            }
        } else {
            itemView.findViewById(R.id.tv_channel_name).setSelected(false);
            TextView textView = itemView.findViewById(R.id.tv_channel_name);
            textView.setTextColor(presenter.panel.host.getResources().getColor(R.color.epg));
        }
    }
}
