/*
 * Keeps a single-line TextView scrolling without real focus by having isFocused report its own
 * flag.
 */
package com.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯 TextView: the marquee runs while setHasFocus(true) is in effect.
 */
public class MarqueeTextView extends TextView {

    private boolean hasFocus;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setSingleLine(true);
        // A limit of -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
    }

    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
        // Selecting the view starts or stops the marquee, and isFocused then answers with the same
        // flag.
        setSelected(hasFocus);
    }

    @Override
    public boolean isFocused() {
        return hasFocus;
    }
}
