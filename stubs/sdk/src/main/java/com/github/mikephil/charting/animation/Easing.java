/* Stand-in for MPAndroidChart's Easing: how a chart animation advances over its duration. */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing implements TimeInterpolator {
    /** Advances evenly. */
    public static final Easing Linear = new Easing();

    private Easing() {
    }

    @Override
    public float getInterpolation(float input) {
        return input;
    }
}
