package com.ralnoro.nhd.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One-line notice: showTip shows the text, and it hides again after a short while.
 */
public class TipView extends TextView {

    private static final long SHOW_MILLIS = 2000;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts hidden until the first tip.
        setVisibility(GONE);
    }

    public void showTip(String tip) {
        // Drops any pending hide, so a repeat call restarts the full two-second window instead of
        // hiding early.
        removeCallbacks(hide);
        setText(tip);
        setVisibility(VISIBLE);
        postDelayed(hide, SHOW_MILLIS);
    }
}
