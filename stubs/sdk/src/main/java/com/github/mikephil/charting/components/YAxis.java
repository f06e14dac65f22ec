/* Stand-in for MPAndroidChart's YAxis: the stand-in chart draws no y axis, so its settings change nothing. */
package com.github.mikephil.charting.components;

public class YAxis {
    public void setEnabled(boolean enabled) { }
    public void setGranularity(float granularity) { }
    public void setLabelCount(int count, boolean force) { }
    public void setDrawAxisLine(boolean draw) { }
    public void setDrawGridLines(boolean draw) { }
    public void setAxisMinimum(float min) { }
}
