/* Stand-in for MPAndroidChart's XAxis: the chart draws its labels at the bottom with its text colour, size
 * and label formatter, and keeps the label count; the other settings change nothing. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis {

    public enum XAxisPosition {
        BOTTOM
    }

    private int textColor = 0xff000000;
    private float textSize = 10f;
    private int labelCount = 6;
    private ValueFormatter valueFormatter = new ValueFormatter() {
    };

    public void setPosition(XAxisPosition position) { }
    public void setTextColor(int color) { textColor = color; }
    public int getTextColor() { return textColor; }
    public void setTextSize(float sizeDp) { textSize = sizeDp; }
    public float getTextSize() { return textSize; }
    public void setGranularity(float granularity) { }
    public void setLabelCount(int count, boolean force) { labelCount = count; }
    public int getLabelCount() { return labelCount; }
    public void setAvoidFirstLastClipping(boolean avoid) { }
    public void setDrawAxisLine(boolean draw) { }
    public void setDrawGridLines(boolean draw) { }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
}
