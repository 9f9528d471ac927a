/*
 * Leanback presenter for the channel-name column. Each row is inflated once per holder. On bind,
 * the row container is forced to the height given at construction and the channel number and name
 * are shown. Items that are not ChannelObject are skipped entirely, so a recycled view keeps its
 * previous text and height.
 */
package cn.SelnoNia.cn;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.Presenter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.SelnoNia.cn.model.ChannelObject;

/**
 * 节目名称的 Presenter
 */

public class ChannelNamePresenter extends Presenter {

    private int height;

    public ChannelNamePresenter(int height) {
        this.height = height;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_channel_name, parent, false);
        return new ChannelNameViewHolder(view);
    }


    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object o) {

        if (o instanceof ChannelObject) {
            ChannelNameViewHolder channelNameViewHolder = (ChannelNameViewHolder) viewHolder;
            // Only the height is overwritten; width and the other layout params stay as inflated.
            ViewGroup.LayoutParams params = channelNameViewHolder.container.getLayoutParams();
            params.height = height;
            channelNameViewHolder.container.setLayoutParams(params);

            ChannelObject object = (ChannelObject) o;
            try {
                // Number and name are joined by two spaces, so num 5 and name News give "5  News".
                // A failure is only printed, and the old text stays.
                channelNameViewHolder.nameText.setText(object.num + "  " + object.name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }


    public static class ChannelNameViewHolder extends Presenter.ViewHolder {

        private TextView nameText;
        private ConstraintLayout container;

        ChannelNameViewHolder(View view) {
            super(view);

            nameText = view.findViewById(R.id.tv_channel_name);
            container = view.findViewById(R.id.cl_channel_name);
        }
    }
}
