/*
 * Dialog OK handler that compares the typed text with the psw of the group at
 * PlayerActivity.pendingGroupIndex. A match unlocks the password dialog and a mismatch shows a
 * toast. In both cases dismissPasswordTask is posted to run 10 seconds later.
 */
package cn.SelnoNia.cn;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import cn.SelnoNia.cn.model.ChannelData;

class PasswordConfirmListener implements DialogInterface.OnClickListener {
    final EditText input;
    final PlayerActivity activity;

    PasswordConfirmListener(PlayerActivity activity,final EditText input){

        this.activity=activity;
        this.input=input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (input.getText().toString().equals(PlayerActivity.channelGroups.get(PlayerActivity.pendingGroupIndex).psw)) {
            // hasPassed is one static flag for all groups, so after a single match
            // ChannelSelectListener shows the channels of every protected group.
            ChannelData.hasPassed = true;
            if (activity.passwordDialog != null) {
                activity.passwordDialog.unlock();
            }

        } else {
            Toast.makeText(activity.getApplicationContext(), "密码错误!", Toast.LENGTH_SHORT).show();
        }
        activity.handler.postDelayed(activity.dismissPasswordTask, 10 * 1000);
    }
}
