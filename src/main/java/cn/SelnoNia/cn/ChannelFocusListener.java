package cn.SelnoNia.cn;

import android.view.View;
import android.widget.TextView;

/**
 * Handles focus on channel items: it moves the white highlight, shows the EPG arrow and sets
 * selectedChannel.
 */
class ChannelFocusListener implements ClickablePresenter.OnItemFocusListener {
    final ChannelItemPresenter holder;

    ChannelFocusListener(ChannelItemPresenter holder) {
        this.holder=holder;
    }

    @Override
    public void onFocusChange(View itemView, boolean hasFocus, androidx.leanback.widget.Presenter.ViewHolder item, Object row, int position) {
        if (itemView != null) {
            // The item may hold no tv_channel_name; only the marquee state is guarded here.
            TextView tvChannelName = itemView.findViewById(R.id.tv_channel_name);
            if (tvChannelName != null) {
                tvChannelName.setSelected(hasFocus);
            }
        }
        // Gaining focus marks the channel column as active. It also clears groupChanged, since
        // focus has left the group list.
        if (hasFocus) {
            holder.panel.channelFocused = true;
            holder.panel.groupFocused = false;
            holder.panel.epgFocused = false;
            holder.panel.groupChanged = false;

            // The previous channel goes back to the epg color before this one is whitened;
            // lastChannelView then points here.
            if (holder.panel.lastChannelView != null) {
                TextView oldFocusTextView = holder.panel.lastChannelView.findViewById(R.id.tv_channel_name);
                oldFocusTextView.setTextColor(holder.panel.host.getResources().getColor(R.color.epg));
            }
            TextView newFocusTextView = itemView.findViewById(R.id.tv_channel_name);
            newFocusTextView.setTextColor(holder.panel.host.getResources().getColor(R.color.white));
            newFocusTextView.setSelected(true);
            holder.panel.lastChannelView = itemView;
            // The arrow and hint appear only while epgEnabled is set.
            if (holder.panel.epgEnabled) { //节目表活跃
                holder.panel.epgArrow.setVisibility(View.VISIBLE);
                holder.panel.epgHint.setVisibility(View.VISIBLE);
            }
            // Any EPG list still open for another channel is hidden and emptied.
            if (holder.panel.epgGrid.getVisibility() == View.VISIBLE) {
                holder.panel.epgGrid.setVisibility(View.INVISIBLE);
                holder.panel.epgLoading.setVisibility(View.INVISIBLE);
                holder.panel.epgMessage.setVisibility(View.INVISIBLE);
                holder.panel.epgAdapter.clear();
            }
            // focusFirstChannel moves focus to the first child once and resets selectedChannel to
            // 0, whichever item gained focus.
            if (holder.panel.focusFirstChannel) {
                if (holder.panel.channelGrid != null) {
                    holder.panel.channelGrid.setSelectedPosition(0);
                    View view = holder.panel.channelGrid.getChildAt(0);
                    view.requestFocus();
                    holder.panel.selectedChannel = 0;
                }
                holder.panel.focusFirstChannel = false;
            } else if (holder.panel.forceSelect || !holder.panel.keepSelection) {
                holder.panel.forceSelect = false;
                holder.panel.selectedChannel = position;
            }
        } else {
            itemView.findViewById(R.id.tv_channel_name).setSelected(false);
            TextView textView = itemView.findViewById(R.id.tv_channel_name);
            // On losing focus the name goes back to the epg color and its marquee stops.
            textView.setTextColor(holder.panel.host.getResources().getColor(R.color.epg));
        }
    }
}
