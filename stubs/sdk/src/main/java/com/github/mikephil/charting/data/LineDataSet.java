/* Stand-in for MPAndroidChart's LineDataSet: the points of one line and how to draw it
 * (sizes in dp, colours as ARGB). */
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
    public String getLabel() { return label; }

    public void setColor(int color) { this.color = color; }
    public int getColor() { return color; }

    public void setLineWidth(float widthDp) { lineWidth = widthDp; }
    public float getLineWidth() { return lineWidth; }

    public void setDrawCircles(boolean draw) { drawCircles = draw; }
    public boolean isDrawCirclesEnabled() { return drawCircles; }

    public void setCircleColor(int color) { circleColor = color; }
    public int getCircleColor() { return circleColor; }

    public void setCircleHoleColor(int color) { circleHoleColor = color; }
    public int getCircleHoleColor() { return circleHoleColor; }

    public void setCircleRadius(float radiusDp) { circleRadius = radiusDp; }
    public float getCircleRadius() { return circleRadius; }

    public void setCircleHoleRadius(float radiusDp) { circleHoleRadius = radiusDp; }
    public float getCircleHoleRadius() { return circleHoleRadius; }

    public void setMode(Mode mode) { this.mode = mode; }
    public Mode getMode() { return mode; }

    public void setDrawFilled(boolean filled) { drawFilled = filled; }
    public boolean isDrawFilledEnabled() { return drawFilled; }

    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }
    public Drawable getFillDrawable() { return fillDrawable; }

    public void setValueTextColor(int color) { valueTextColor = color; }
    public int getValueTextColor() { return valueTextColor; }

    public void setValueTextSize(float sizeDp) { valueTextSize = sizeDp; }
    public float getValueTextSize() { return valueTextSize; }
}
