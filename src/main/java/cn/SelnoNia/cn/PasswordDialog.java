/*
 * Asks for a locked group's numeric password in an AlertDialog hosted by this fragment, and passes
 * the activity and input field to the OK listener. unlock refills the panel's channel column and
 * re-lists the list menu's category. Both methods cast getActivity() to PlayerActivity, so the
 * fragment must be attached to one.
 */
package cn.SelnoNia.cn;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import cn.SelnoNia.cn.model.ChannelData;

/**
 * 密码框 for a locked group; PasswordConfirmListener checks the entry.
 */
public class PasswordDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PlayerActivity activity = (PlayerActivity) getActivity();
        EditText input = new EditText(activity);
        // This input type brings up a digit keypad and hides the typed characters.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        return new AlertDialog.Builder(activity).setTitle(R.string.password_title).setView(input)
                .setPositiveButton(R.string.ok, new PasswordConfirmListener(activity, input))
                .setNegativeButton(R.string.cancel, null).create();
    }

    /**
     * Lists the unlocked group's channels in the panel and the list menu.
     */
    public void unlock() {
        PlayerActivity activity = (PlayerActivity) getActivity();
        // The panel is filled from pendingGroupIndex, which showPasswordDialog sets, while the
        // menu re-lists currentCategory.
        ChannelData group = PlayerActivity.channelGroups.get(PlayerActivity.pendingGroupIndex);
        activity.panel.channelAdapter.clear();
        activity.panel.channelAdapter.addAll(0, group.data);
        // showCategory lists the channels in place of the password row only once
        // ChannelData.hasPassed is true.
        activity.showCategory(activity.currentCategory);
    }
}
