/*
 * Click handler that hides the EPG arrow and hint, asks the panel to load the EPG, and resets the
 * hide timer.
 */
package cn.SelnoNia.cn;

import android.view.View;

class HideEpgClickListener implements View.OnClickListener {
    final ChannelPanel panel;

    HideEpgClickListener(ChannelPanel panel) {
        this.panel=panel;
    }
    @Override
    public void onClick(View v) {
        panel.epgArrow.setVisibility(View.INVISIBLE);
        panel.epgHint.setVisibility(View.INVISIBLE);
        panel.loadEpg();
        panel.host.resetHideTimer();
    }
}
