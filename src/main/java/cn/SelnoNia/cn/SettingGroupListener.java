/*
 * Sends both D-pad selection and a click on a settings group row to PlayerActivity.showOptionGroup
 * with the row position, so keys and touch show the same options.
 */
package cn.SelnoNia.cn;

import android.view.View;
import android.widget.AdapterView;

/**
 * Selecting or clicking a settings group lists its options.
 */
class SettingGroupListener implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
    final PlayerActivity activity;

    SettingGroupListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.showOptionGroup(position);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.showOptionGroup(position);
    }

    /**
     * Losing the selection leaves the options already shown as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
