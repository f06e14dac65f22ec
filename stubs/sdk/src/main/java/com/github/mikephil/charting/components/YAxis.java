/* Stand-in for MPAndroidChart's YAxis: keeps what the app sets (the stand-in chart draws no y axis). */
package com.github.mikephil.charting.components;

public class YAxis {
    private boolean enabled = true;
    private float granularity;
    private int labelCount = 6;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private float axisMinimum;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public void setLabelCount(int count, boolean force) { labelCount = count; }
    public void setDrawAxisLine(boolean draw) { drawAxisLine = draw; }
    public void setDrawGridLines(boolean draw) { drawGridLines = draw; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
}
