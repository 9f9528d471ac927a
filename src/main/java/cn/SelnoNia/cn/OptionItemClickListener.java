/*
 * Handles clicks in the settings option list; the action code given to the constructor picks which
 * setting the clicked position applies to. Most branches set a field on the player activity,
 * persist it through prefs and move the adapter's highlight to the new choice. Some also refresh
 * channels, close the settings dialog or open a browser.
 */
package cn.SelnoNia.cn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.SelnoNia.cn.model.ChannelDatas;

class OptionItemClickListener implements AdapterView.OnItemClickListener {
    final PlayerActivity activity;
    /**
     * Selects the option group, 0 to 9; any other value makes clicks do nothing.
     */
    final int action;

    OptionItemClickListener(PlayerActivity playerActivity, int action) {
        this.activity = playerActivity;
        this.action = action;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (action) {
            case 0:
                activity.viewMode = position;
                // If applying the view mode throws, the error is printed and the highlight stays
                // where it was, although viewMode already holds the new position.
                try {
                    activity.applyViewMode();
                    activity.optionAdapter.setSelectedIndex(activity.viewMode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                // decodeMode is static on PlayerActivity, so the choice is shared across
                // instances; it is saved under "codemodel".
                PlayerActivity.decodeMode = position;
                activity.applyDecodeMode();
                activity.prefs.putInt("codemodel", PlayerActivity.decodeMode);
                activity.optionAdapter.setSelectedIndex(PlayerActivity.decodeMode);
                return;
            case 2:
                activity.screenScale = position;
                activity.setScreenScale(position);
                activity.prefs.putInt("screenScale", activity.screenScale);
                activity.optionAdapter.setSelectedIndex(activity.screenScale);
                return;
            case 3:
                // The action code doubles as the index into optionGroups. indexOf finds the same
                // position unless the list has duplicates, in which case the first match is
                // highlighted.
                activity.provider = activity.optionGroups.get(action).providers.get(position);
                activity.prefs.putString("prov", activity.provider);
                activity.optionAdapter.setSelectedIndex(activity.optionGroups.get(action).providers.indexOf(activity.provider));
                // The choice is also copied to SplashActivity.provider; then channels are
                // refreshed and the dialog is closed.
                SplashActivity.provider = activity.provider;
                activity.refreshChannels();
                activity.settingsDialog.dismiss();
                return;
            case 4:
                // Positions map to multiples of five seconds: position 0 gives 5000 ms and
                // position 2 gives 15000 ms. The highlight is recovered by dividing back: 15000 /
                // 5000 - 1 = 2.
                activity.bufferTimeout = (position + 1) * 5000;
                activity.prefs.putInt("bufferTimeOut", activity.bufferTimeout);
                activity.optionAdapter.setSelectedIndex((activity.bufferTimeout / 5000) - 1);
                return;
            case 5:
                // For yes/no options, position 0 means on and any other position means off; the
                // highlight returns to 0 for on and 1 for off.
                activity.autoStart = position == 0;
                activity.prefs.putBoolean("autoStart", activity.autoStart);
                activity.optionAdapter.setSelectedIndex(!activity.autoStart ? 1 : 0);
                return;
            case 6:
                activity.showNetSpeed = position == 0;
                activity.prefs.putBoolean("showNet", activity.showNetSpeed);
                activity.optionAdapter.setSelectedIndex(!activity.showNetSpeed ? 1 : 0);
                return;
            case 7:
                activity.showTime = position == 0;
                activity.prefs.putBoolean("showTime", activity.showTime);
                activity.optionAdapter.setSelectedIndex(!activity.showTime ? 1 : 0);
                if (activity.showTime) {
                    activity.timeView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    activity.timeView.setVisibility(View.GONE);
                    return;
                }
            case 8:
                // The hide flag is stored per category name. Each click flips it, so a second
                // click on the same category restores the earlier value.
                String key = "Hide" + ChannelDatas.categoryList.get(position);
                boolean newVal = !activity.prefs.getBoolean(key);
                activity.prefs.putBoolean(key, newVal);
                activity.optionAdapter.notifyDataSetChanged();
                Toast.makeText(activity.getApplicationContext(), "分类屏蔽成功 重启软件生效", Toast.LENGTH_SHORT).show();
                return;
            case 9:
                // Positions 0 to 3 are fixed actions: refresh channels, show the info dialog, open
                // the server's payment page, and open the local push service page; other positions
                // do nothing.
                if (position == 0) {
                    activity.refreshChannels();
                    activity.settingsDialog.dismiss();
                    return;
                } else if (position == 1) {
                    activity.showInfoDialog();
                    return;
                } else if (position == 2) {
                    Uri uriUrl = Uri.parse(SplashActivity.serverUrl + "/payment.php");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
                    activity.startActivity(intent);
                    return;
                } else if (position == 3) {
                    Uri uriUrl = Uri.parse("http://" + LocalAddressHelper.getLocalIpAddress() + ":" + PushService.PORT);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
                    activity.startActivity(intent);
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
