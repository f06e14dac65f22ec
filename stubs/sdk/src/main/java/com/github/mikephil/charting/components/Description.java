/* Stand-in for MPAndroidChart's Description: the chart's caption, kept on or off (the stand-in's
 * caption has no text, so nothing is drawn for it). */
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
