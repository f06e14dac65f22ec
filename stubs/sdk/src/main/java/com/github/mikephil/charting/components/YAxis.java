/* Stand-in for MPAndroidChart's YAxis: whether a side axis shows, its labels, lines and lowest value. */
package com.github.mikephil.charting.components;

public class YAxis {
    private boolean enabled = true;
    private float granularity;
    private int labelCount = 6;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private float axisMinimum = Float.NaN;  // NaN: from the data

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }

    public void setGranularity(float granularity) { this.granularity = granularity; }
    public float getGranularity() { return granularity; }

    /** The stand-in always treats the count as a maximum. */
    public void setLabelCount(int count, boolean force) { labelCount = count; }
    public int getLabelCount() { return labelCount; }

    public void setDrawAxisLine(boolean draw) { drawAxisLine = draw; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }

    public void setDrawGridLines(boolean draw) { drawGridLines = draw; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public void setAxisMinimum(float min) { axisMinimum = min; }
    public float getAxisMinimum() { return axisMinimum; }
}
