/*
 * Leanback presenter for program-guide entries: each row shows an entry's time and trimmed title.
 * The entry flagged as current is drawn white with its Lottie animation playing; all other entries
 * use the epg color with the animation stopped and gone. Bind sets both states every time because
 * recycled holders carry over the last entry's colors and animation.
 */
package cn.SelnoNia.cn;

import androidx.leanback.widget.Presenter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.SelnoNia.cn.model.Epg;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 节目列表中的节目单列表的 Presenter
 */

public class EpgPresenter extends Presenter {


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_epg, parent, false);
        return new EpgViewHolder(view);
    }

    /**
     * Stops an animation that is still running when a row is released, so a recycled view doesn't
     * keep playing for an entry that is not current. An idle view is left as it is.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
            EpgViewHolder epgViewHolder = (EpgViewHolder) viewHolder;
            if (epgViewHolder.animationView.isAnimating()) {
                epgViewHolder.animationView.cancelAnimation();
                epgViewHolder.animationView.setVisibility(View.GONE);
            }
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object o) {
        // Other item types are ignored, leaving the view as it was last bound.
        if (o instanceof Epg.DataBean){
            EpgViewHolder epgViewHolder = (EpgViewHolder) viewHolder;
            Epg.DataBean epg = (Epg.DataBean) o;
            // An empty title or time leaves the old text in a recycled row.
            if (!TextUtils.isEmpty(epg.getTitle())) {
                epgViewHolder.nameText.setText(epg.getTitle().trim());
            }
            if (!TextUtils.isEmpty(epg.getTime())) {
                epgViewHolder.timeText.setText(epg.getTime());
            }
            // Colors come from the row's own resources, and both text views switch together.
            if (epg.isCurrent()) {
                epgViewHolder.timeText.setTextColor(epgViewHolder.nameText.getResources().getColor(R.color.white));
                epgViewHolder.nameText.setTextColor(epgViewHolder.nameText.getResources().getColor(R.color.white));
                epgViewHolder.animationView.setVisibility(View.VISIBLE);
                epgViewHolder.animationView.playAnimation();
            } else {
                epgViewHolder.timeText.setTextColor(epgViewHolder.nameText.getResources().getColor(R.color.epg));
                epgViewHolder.nameText.setTextColor(epgViewHolder.nameText.getResources().getColor(R.color.epg));
                epgViewHolder.animationView.cancelAnimation();
                epgViewHolder.animationView.setVisibility(View.GONE);
            }

        }

    }


    public static class EpgViewHolder extends Presenter.ViewHolder {

        private TextView timeText;
        private TextView nameText;
        private LottieAnimationView animationView;

        EpgViewHolder(View view) {
            super(view);

            timeText = view.findViewById(R.id.tv_epg_time);
            nameText = view.findViewById(R.id.tv_epg_name);
            animationView = view.findViewById(R.id.lottieAnimationView);
        }
    }
}
