/*
 * Serves two roles. As a view focus listener, it forwards focus changes with the bound item's
 * holder, item and position when the presenter has a focus listener. As an item focus listener for
 * a ChannelRowPresenter, it updates the channel panel when a group row gains or loses focus.
 */
package cn.SelnoNia.cn;

import android.view.View;
import android.widget.TextView;

import com.view.MarqueeTextView;

class ItemFocusListener implements View.OnFocusChangeListener, ClickablePresenter.OnItemFocusListener {
    final androidx.leanback.widget.ItemBridgeAdapter.ViewHolder holder;
    final ClickablePresenter presenter;

    ItemFocusListener(ClickablePresenter cp, androidx.leanback.widget.ItemBridgeAdapter.ViewHolder holder) {
        this.presenter = cp;
        this.holder = holder;
    }

    ItemFocusListener(ChannelRowPresenter presenter) {
        this.presenter=presenter;
        this.holder=null;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (presenter.getFocusListener() != null) {
            presenter.getFocusListener().onFocusChange(view, hasFocus, holder.getViewHolder(), holder.getItem(), holder.getAdapterPosition());
        }
    }

    @Override
    public void onFocusChange(View itemView, boolean hasFocus, androidx.leanback.widget.Presenter.ViewHolder itemViewHolder, Object item, int position) {
        // Requires the presenter from the second constructor to be a ChannelRowPresenter; holder
        // is not used here.
        ChannelRowPresenter presenter = (ChannelRowPresenter) this.presenter;
        if (itemView != null) {
            ((MarqueeTextView) itemView).setHasFocus(hasFocus);
        }
        // Gaining focus marks the group column as focused and clears the channel and EPG flags.
        if (hasFocus) {
            presenter.panel.channelFocused = false;
            presenter.panel.groupFocused = true;
            presenter.panel.epgFocused = false;

            // Moves the white highlight: the previous group text returns to the epg color, this
            // one turns white, and it is remembered for the next change.
            if (presenter.panel.lastGroupView != null) {
                ((TextView)presenter.panel.lastGroupView).setTextColor(presenter.panel.host.getResources().getColor(R.color.epg));
            }
            TextView textView=(TextView)itemView;
            textView.setTextColor(presenter.panel.host.getResources().getColor(R.color.white));
            presenter.panel.lastGroupView = itemView;
            // Hides the guide with its loading and hint views and empties its adapter, so a guide
            // from another group isn't shown.
            if (presenter.panel.epgGrid.getVisibility() == View.VISIBLE) {
                presenter.panel.epgGrid.setVisibility(View.INVISIBLE);
                presenter.panel.epgLoading.setVisibility(View.INVISIBLE);
                presenter.panel.epgHint.setVisibility(View.INVISIBLE);
                presenter.panel.epgAdapter.clear();
            }
            if (presenter.panel.epgArrow.getVisibility() == View.VISIBLE) {
                presenter.panel.epgArrow.setVisibility(View.INVISIBLE);
                presenter.panel.epgHint.setVisibility(View.INVISIBLE);
            }
            itemView.setSelected(true);
        } else {
            itemView.setSelected(false);
            TextView textView=(TextView)itemView;
            textView.setTextColor(presenter.panel.host.getResources().getColor(R.color.epg));
        }
    }
}
