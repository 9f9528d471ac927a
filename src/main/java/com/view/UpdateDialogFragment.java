/*
 * Builds the update dialog from the arguments that newInstance places in a Bundle. onCreateView
 * reads them back with "" as the default and wires the button to UpdateClickListener, which opens
 * a viewer for the url and then dismisses the dialog.
 */
package com.view;

import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.SelnoNia.cn.R;

/**
 * 更新对话框：shows the new version, its size and notes; the button opens the download url.
 */
public class UpdateDialogFragment extends DialogFragment {

    /**
     * The values in UpdateListener.onUpdateAvailable's order: appsets, appsize, apptext, version
     * (without "V"), download url.
     */
    public static UpdateDialogFragment newInstance(String sets, String size, String text, String version, String url) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        // Arguments are used because a recreated fragment gets its Bundle back but not its
        // constructor state.
        Bundle args = new Bundle();
        args.putString("sets", sets);
        args.putString("size", size);
        args.putString("text", text);
        args.putString("version", version);
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is shown as a plain view. The no-title feature must
        // be requested before the content is attached.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_update, container, false);
        Bundle args = getArguments();
        TextView versionText = view.findViewById(R.id.tv_update_version);
        TextView sizeText = view.findViewById(R.id.tv_update_size);
        TextView contentText = view.findViewById(R.id.tv_update_text);
        Button updateButton = view.findViewById(R.id.btn_update);
        // A missing key shows as an empty value after the label.
        versionText.setText("版本：" + args.getString("version", ""));
        sizeText.setText("大小：" + args.getString("size", ""));
        contentText.setText(args.getString("text", ""));
        updateButton.setOnClickListener(new UpdateClickListener(this, args.getString("url", "")));
        return view;
    }

    /**
     * Opens the download url and closes the dialog.
     */
    static class UpdateClickListener implements View.OnClickListener {
        final UpdateDialogFragment fragment;
        final String url;

        UpdateClickListener(UpdateDialogFragment fragment, String url) {
            this.fragment = fragment;
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            try {
                // Uri.parse does not check the url. If no app can handle it, startActivity throws
                // and the catch below takes it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                fragment.startActivity(intent);
            } catch (Exception e) {
                // e.g. no app can open the url
                e.printStackTrace();
            }
            // Runs whether the launch worked or failed, so the dialog always closes after a press.
            fragment.dismiss();
        }
    }
}
