/* Stand-in for MPAndroidChart's ValueFormatter: turns an axis or data value into its label. */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    /** By default: the value with at most two decimals, e.g. 4 gives "4" and 0.25 gives "0.25". */
    public String getFormattedValue(float value) {
        float rounded = Math.round(value * 100) / 100f;
        return rounded == (long) rounded ? String.valueOf((long) rounded) : String.valueOf(rounded);
    }
}
