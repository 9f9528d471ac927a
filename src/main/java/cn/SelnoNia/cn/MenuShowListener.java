package cn.SelnoNia.cn;

import android.content.DialogInterface;
import android.widget.ListView;

/**
 * Once the list menu is shown, its category list selects the playing group; left alone, the list
 * selects its first row, and TabSelectedListener would show and mark that category instead.
 */
class MenuShowListener implements DialogInterface.OnShowListener {
    final PlayerActivity activity;

    MenuShowListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        ((ListView) activity.menuDialog.findViewById(R.id.lv_left)).setSelection(PlayerActivity.groupIndex);
    }
}
