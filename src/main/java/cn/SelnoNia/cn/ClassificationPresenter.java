/*
 * Leanback presenter for the category column: each row shows a ChannelData name in a TextView
 * whose height is the value given at construction.
 */
package cn.SelnoNia.cn;

import androidx.leanback.widget.Presenter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.SelnoNia.cn.model.ChannelData;

/**
 * 节目分类
 */

public class ClassificationPresenter extends Presenter {

    private int height;

    public ClassificationPresenter(int height) {
        this.height = height;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_classification, parent, false);
        return new ClassificationViewHolder(view);
    }


    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object o) {

        ClassificationViewHolder classificationViewHolder = (ClassificationViewHolder) viewHolder;
        // The height is applied before the type check, so every bound row gets it even when the
        // item is not ChannelData.
        ViewGroup.LayoutParams params = classificationViewHolder.titleText.getLayoutParams();
        params.height = height;
        classificationViewHolder.titleText.setLayoutParams(params);

        if (o instanceof ChannelData) {
            String name = ((ChannelData) o).name;


            // An empty or null name leaves the text untouched, so a recycled view keeps the
            // previous category's label.
            if (!TextUtils.isEmpty(name)) {
                classificationViewHolder.titleText.setText(name);
            }
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }


    /**
     * Caches the title view once per inflated row, so bind does not search the view tree again.
     */
    public static class ClassificationViewHolder extends Presenter.ViewHolder {

        private TextView titleText;

        ClassificationViewHolder(View view) {
            super(view);

            titleText = view.findViewById(R.id.tv_classification);
        }
    }
}
