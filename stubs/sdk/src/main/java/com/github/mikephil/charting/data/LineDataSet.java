/* Stand-in for MPAndroidChart's LineDataSet: the points of one line and the drawing settings the app
 * sets (the stand-in chart uses the colour and line width, in dp). */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {

    public enum Mode {
        LINEAR,
        HORIZONTAL_BEZIER
    }

    private final List<Entry> entries;
    private final String label;
    private int color = 0xff8ceaff;
    private float lineWidth = 1f;
    private boolean drawCircles = true;
    private int circleColor = 0xff8ceaff;
    private int circleHoleColor = 0xffffffff;
    private float circleRadius = 4f;
    private float circleHoleRadius = 2f;
    private Mode mode = Mode.LINEAR;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private int valueTextColor = 0xff000000;
    private float valueTextSize = 9f;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    public List<Entry> getEntries() { return entries; }

    public void setColor(int color) { this.color = color; }
    public int getColor() { return color; }

    public void setLineWidth(float widthDp) { lineWidth = widthDp; }
    public float getLineWidth() { return lineWidth; }

    public void setDrawCircles(boolean draw) { drawCircles = draw; }

    public void setCircleColor(int color) { circleColor = color; }

    public void setCircleHoleColor(int color) { circleHoleColor = color; }

    public void setCircleRadius(float radiusDp) { circleRadius = radiusDp; }

    public void setCircleHoleRadius(float radiusDp) { circleHoleRadius = radiusDp; }

    public void setMode(Mode mode) { this.mode = mode; }

    public void setDrawFilled(boolean filled) { drawFilled = filled; }

    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }

    public void setValueTextColor(int color) { valueTextColor = color; }

    public void setValueTextSize(float sizeDp) { valueTextSize = sizeDp; }
}
