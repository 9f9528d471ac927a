package cn.SelnoNia.cn;

import android.content.Intent;

import cn.SelnoNia.cn.model.ChannelDatas;

/**
 * Loads the saved channel list on the fetch thread, then opens the player on the main thread.
 */
class OpenPlayerTask implements DataLoadListener, Runnable {
    final SplashActivity activity;

    OpenPlayerTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded() {
        PlayerActivity.channelGroups = ChannelDatas.load(activity);
        activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, PlayerActivity.class));
        activity.finish();
    }
}
