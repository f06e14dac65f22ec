/* Stand-in for MPAndroidChart's LineChart (a renderer): a view that hands out its axes and legend, keeps
 * the data the app sets, and draws each data set's points as a line, labelling x with the x axis'
 * ValueFormatter. No gestures, borders, description or animation: those settings change nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }

    public void setDescription(Description description) { }
    public void setDrawBorders(boolean draw) { }
    public void setDragEnabled(boolean enabled) { }
    public void setTouchEnabled(boolean enabled) { }
    public void setDragDecelerationFrictionCoef(float coef) { }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** The stand-in draws the whole line at once. */
    public void animateX(int durationMs, Easing easing) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        float density = getResources().getDisplayMetrics().density;
        float labelHeight = (xAxis.getTextSize() + 4) * density;
        // The y range always runs from 0 to the largest y. The library fits the axis to the data
        // instead, so here negative values are drawn below the plot.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = 0;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float w = getWidth() - 1, h = getHeight() - labelHeight;
        float spanX = Math.max(maxX - minX, 1), spanY = Math.max(maxY - minY, 1);
        paint.setTextSize(xAxis.getTextSize() * density);
        paint.setColor(xAxis.getTextColor());
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> points = set.getEntries();
            for (int i = 0; i < points.size(); i++) {
                Entry e = points.get(i);
                float x = (e.getX() - minX) / spanX * w, y = h - (e.getY() - minY) / spanY * h;
                // A label is drawn under every point and the axis' label count is ignored. The
                // library spaces about that many labels along the axis.
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(e.getX()), x, getHeight(), paint);
                if (i > 0) {
                    Entry p = points.get(i - 1);
                    paint.setColor(set.getColor());
                    paint.setStrokeWidth(set.getLineWidth() * density);
                    canvas.drawLine((p.getX() - minX) / spanX * w, h - (p.getY() - minY) / spanY * h, x, y, paint);
                    paint.setColor(xAxis.getTextColor());
                }
            }
        }
    }
}
