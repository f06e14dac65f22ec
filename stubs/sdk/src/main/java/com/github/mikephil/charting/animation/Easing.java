/* Stand-in for MPAndroidChart's Easing: the kind of a chart animation (the stand-in chart does not animate). */
package com.github.mikephil.charting.animation;

public final class Easing {
    public static final Easing Linear = new Easing();

    private Easing() {
    }
}
