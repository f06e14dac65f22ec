/*
 * A TextView whose constructors pass straight to the platform constructors, changing only how
 * focus is reported.
 */
package com.lorsaro.fgbattery.widge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Silences the lint warning about extending the platform TextView rather than its AppCompat
 * variant.
 */
@SuppressLint("AppCompatCustomView")
public class ScrollingTextView extends TextView {
    public ScrollingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingTextView(Context context) {
        super(context);
    }


    // Always report focus so the marquee keeps scrolling
    @Override
    public boolean isFocused() {

        return true;
    }



}
