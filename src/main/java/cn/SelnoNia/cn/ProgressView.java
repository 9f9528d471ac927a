package cn.SelnoNia.cn;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the wall-clock time of the frame on screen: when the stream started plus the position.
 */
public class ProgressView extends TextView {

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(long startTime, long position) {
        setText(new SimpleDateFormat("HH:mm:ss").format(new Date(startTime + position)));
    }
}
