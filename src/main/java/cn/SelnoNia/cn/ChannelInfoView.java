package cn.SelnoNia.cn;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The info bar's line under the channel name: number, name and which source plays.
 */
public class ChannelInfoView extends TextView {

    public ChannelInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showChannel(String name, int num, int sourceIndex, int sourceCount) {
        setText(num + "  " + name + "    源 " + (sourceIndex + 1) + "/" + sourceCount);
    }

    public void setShowing(boolean showing) {
        setVisibility(showing ? VISIBLE : INVISIBLE);
    }
}
