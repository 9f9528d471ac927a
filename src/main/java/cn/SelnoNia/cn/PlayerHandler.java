/*
 * Dispatches PlayerActivity's UI work by message code, calling into the activity or updating its
 * views. Playback codes are 1 to init the player, 3 to replay, 8 to change to pendingChannel, and
 * 15 and 103 to play a URL. Overlay codes are 11 and 14 to hide or show channel info, 25 for the
 * logo, 17 and 18 for the notice, and 26 and 31 for the clock text. Timed updates use 21 for
 * program progress, 27 for network speed and 35 for refreshProgress; 30 calls handleRefresh and 34
 * shows a list-updated toast.
 */
package cn.SelnoNia.cn;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import cn.SelnoNia.cn.model.ChannelData;
import cn.SelnoNia.cn.model.ChannelObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class PlayerHandler extends Handler {
    final PlayerActivity activity;

    PlayerHandler(PlayerActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // initPlayer failures are caught and printed so the handler keeps dispatching
                // later messages.
                try {
                    activity.initPlayer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                activity.replay();
                break;
            case 8:
                activity.changeChannel(activity.pendingChannel);
                break;
            case 11:
                activity.channelInfoView.setShowing(false);
                activity.infoLayout.setVisibility(View.GONE);
                // infoText is hidden only when menuDialog exists and is closed, so text shown
                // while the menu is open stays. The pending hideInfoTask is removed because its
                // work is already done.
                if (activity.menuDialog != null && !activity.menuDialog.isShowing()) {
                    activity.infoText.setVisibility(View.INVISIBLE);
                }
                activity.handler.removeCallbacks(activity.hideInfoTask);
                break;
            case 14:
                // An out-of-range groupIndex or channelIndex throws here, and the catch skips the
                // rest of the case, including making the info views visible.
                try {
                    if (activity.menuDialog != null && !activity.menuDialog.isShowing()) {
                        activity.infoText.setText(PlayerActivity.channelGroups.get(PlayerActivity.groupIndex).data.get(activity.channelIndex).name);
                        activity.infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.textSize + 10);
                        activity.infoText.setTextColor(Color.rgb(141, 237, 52));
                        activity.infoText.getPaint().setFakeBoldText(true);
                        activity.infoText.setVisibility(View.VISIBLE);
                    }
                    ChannelData channelData = PlayerActivity.channelGroups.get(PlayerActivity.groupIndex);
                    if(channelData!=null) {
                        ChannelObject object=channelData.data.get(activity.channelIndex);
                        if(object!=null) {
                            if(!TextUtils.isEmpty(object.name)) {
                                activity.channelNameText.setText(object.name);
                                // The source position and source count go to the info view, with a
                                // count of 0 when sourceList is null.
                                activity.channelInfoView.showChannel(object.name,object.num,activity.sourceIndex,activity.sourceList==null?0:activity.sourceList.size());
                            }
                        }
                    }
                    activity.channelInfoView.setShowing(true);
                    activity.infoLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 15:
                // msg.obj must be non-null; its text becomes the static playUrl that play() uses.
                PlayerActivity.playUrl = msg.obj.toString();
                activity.play();
                break;
            case 17:
                activity.noticeText.setVisibility(View.GONE);
                break;
            case 18:
                activity.noticeText.setVisibility(View.VISIBLE);
                activity.noticeText.setText(SplashActivity.notice); //提示消息
                activity.noticeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.textSize + 5);
                break;
            case 21:
                if (activity.progressEnabled) {

                    long currentPosition;
                    // altVideoView supplies the position whenever videoView is not VISIBLE. The
                    // progress view gets base time plus offset along with that position.
                    if (activity.videoView.getVisibility() == View.VISIBLE) {
                        currentPosition = activity.videoView.getCurrentPosition();
                    } else {
                        currentPosition = activity.altVideoView.getCurrentPosition();
                    }
                    activity.progressView.update(activity.getBaseTime() + activity.getTimeOffset(), currentPosition);
                }
                break;

            case 25:
                activity.logoView.setVisibility(View.INVISIBLE);
                break;
            case 26:
                activity.infoText.setVisibility(View.INVISIBLE);
                // Removing pending 31 messages stops the clock loop, which otherwise reposts
                // itself every second.
                activity.handler.removeMessages(31);
                break;
            case 31:
                // Shows the time as HH:mm:ss and sends another 31 one second later, so the clock
                // ticks until case 26 removes it.
                Date day = new Date();
                SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
                activity.infoText.setText(df.format(day));
                activity.infoText.setTextColor(Color.WHITE);
                activity.infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.textSize + 3);
                activity.infoText.setVisibility(View.VISIBLE);
                Message m = Message.obtain();
                m.what = 31;
                activity.handler.sendMessageDelayed(m, 1000);
                break;
            case 27:
                String speedStr;
                // rxSpeed holds the bytes received since the last SpeedUpdateTask run. Anything
                // under 1024 shows 0Kb/s, and larger values are divided by 1024.
                if (activity.rxSpeed < 1024) {
                    speedStr = ("0Kb/s");
                } else {
                    speedStr = (activity.rxSpeed / 1024) + "Kb/s";
                }
                // The text is refreshed either way, so turning showNetSpeed on later shows a current
                // value. Only the visibility follows the flag.
                if (activity.showNetSpeed) {
                    activity.speedText.setText(speedStr);
                    activity.speedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.textSize);
                    activity.speedText.setVisibility(View.VISIBLE);
                } else {
                    activity.speedText.setText(speedStr);
                    activity.speedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.textSize);
                    activity.speedText.setVisibility(View.INVISIBLE);
                }
                // speedLabel always gets the value, whatever showNetSpeed is.
                activity.speedLabel.setText(speedStr);
                break;
            case 30:
                activity.handleRefresh();
                break;
            case 34:
                Toast.makeText(activity.getApplicationContext(), "节目列表更新成功！", Toast.LENGTH_LONG).show();
                break;
            case 35:
                activity.refreshProgress();
                break;
            //直接跳转地址播放
            case 103:
                try {
                    // msg.obj is JSON text. A missing hls key still leads to play() with
                    // optString's default, while a parse error is printed and nothing plays.
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    PlayerActivity.playUrl = jsonObject.optString("hls");  //获取json中的播放地址
                    activity.play();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }
}
