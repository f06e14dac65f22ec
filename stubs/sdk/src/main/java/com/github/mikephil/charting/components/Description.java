/* Stand-in for MPAndroidChart's Description: the chart's caption (the stand-in draws none, so on or off
 * changes nothing). */
package com.github.mikephil.charting.components;

public class Description {

    public void setEnabled(boolean enabled) {
    }
}
