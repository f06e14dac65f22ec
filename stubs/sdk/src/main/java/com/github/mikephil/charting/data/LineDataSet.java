/* Stand-in for MPAndroidChart's LineDataSet: the points of one line and the drawing settings the app
 * sets (the stand-in chart uses the colour and line width, in dp; the others change nothing). */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {

    public enum Mode {
        HORIZONTAL_BEZIER
    }

    private final List<Entry> entries;
    private int color = 0xff8ceaff;
    private float lineWidth = 1f;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = new ArrayList<>(entries);
    }

    public List<Entry> getEntries() { return entries; }

    public void setColor(int color) { this.color = color; }
    public int getColor() { return color; }

    public void setLineWidth(float widthDp) { lineWidth = widthDp; }
    public float getLineWidth() { return lineWidth; }

    public void setDrawCircles(boolean draw) { }

    public void setCircleColor(int color) { }

    public void setCircleHoleColor(int color) { }

    public void setCircleRadius(float radiusDp) { }

    public void setCircleHoleRadius(float radiusDp) { }

    public void setMode(Mode mode) { }

    public void setDrawFilled(boolean filled) { }

    public void setFillDrawable(Drawable drawable) { }

    public void setValueTextColor(int color) { }

    public void setValueTextSize(float sizeDp) { }
}
