/*
 * A TextView that always reports itself as focused. Text set to marquee ellipsizing therefore
 * keeps scrolling even when the view lacks real focus.
 */
package com.lorsaro.fgbattery.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class ScrollingTextView extends TextView {
    public ScrollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingTextView(Context context) {
        super(context);
    }

    /**
     * TextView runs its marquee only while focused or selected. Returning true unconditionally
     * keeps the scroll running.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
