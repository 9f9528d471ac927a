/*
 * Watches every focus move in the view tree to keep the panel from hiding and to colour the column
 * that focus leaves. Any move between two non-null views resets the host's hide timer. Moving from
 * a classification to a channel, or from a channel to the EPG, turns the item left behind light
 * blue. Focus landing on a classification turns the last channel name back to the epg colour.
 */
package cn.SelnoNia.cn;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

class FocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {

    final ChannelPanel panel;

    FocusChangeListener(ChannelPanel panel) {
        this.panel=panel;
    }


    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        if (oldFocus != null && newFocus != null) {

            if (panel.host != null) {
                panel.host.resetHideTimer();
            }

            if (oldFocus.getId() == R.id.tv_classification && newFocus.getId() == R.id.cl_channel_name) {
                // The cast relies on the view with id tv_classification being a TextView.
                TextView tvClassification = (TextView) oldFocus;
                tvClassification.setTextColor(panel.host.getResources().getColor(R.color.lightblue));

            } else if (oldFocus.getId() == R.id.cl_channel_name && newFocus.getId() == R.id.cl_epg) {
                TextView tvChannel = oldFocus.findViewById(R.id.tv_channel_name);
                tvChannel.setTextColor(panel.host.getResources().getColor(R.color.lightblue));
            } else if (newFocus.getId() == R.id.tv_classification) {
                if (panel.lastChannelView != null) {
                    TextView tvChannel1 = panel.lastChannelView.findViewById(R.id.tv_channel_name);
                    tvChannel1.setTextColor(panel.host.getResources().getColor(R.color.epg));
                }
            }
        }
    }
}
