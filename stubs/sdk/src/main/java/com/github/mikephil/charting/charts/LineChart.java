/* Stand-in for MPAndroidChart's LineChart: a view that keeps its axes, legend, description and data and
 * draws each data set's points as a line (straight or horizontal bezier), labelling x with the x axis'
 * ValueFormatter. No gestures: the touch and drag settings are only kept. */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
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
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ValueFormatter plainFormatter = new ValueFormatter() {
    };
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private LineData data;
    private boolean drawBorders;
    private boolean dragEnabled = true;
    private boolean touchEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float phaseX = 1f;  // share of the x range drawn, 0..1 while animating
    private ValueAnimator animator;
    // plot area and value ranges of the last draw
    private float left, top, right, bottom, minX, maxX, minY, maxY;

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

    public void setDescription(Description description) { this.description = description; }
    public void setDrawBorders(boolean draw) { drawBorders = draw; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** Reveals the lines from left to right over durationMs. */
    public void animateX(int durationMs, Easing easing) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMs);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseX = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private float px(float x) { return left + (x - minX) / (maxX - minX) * (right - left); }
    private float py(float y) { return bottom - (y - minY) / (maxY - minY) * (bottom - top); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || !findRanges()) return;
        left = getPaddingLeft() + dp(axisLeft.isEnabled() ? 36 : 8);
        right = getWidth() - getPaddingRight() - dp(axisRight.isEnabled() ? 36 : 8);
        top = getPaddingTop() + dp(legend.isEnabled() ? 24 : 8);
        bottom = getHeight() - getPaddingBottom() - dp(xAxis.getTextSize() + 8);
        if (right <= left || bottom <= top) return;
        drawYAxis(canvas, axisLeft, false);
        drawYAxis(canvas, axisRight, true);
        drawXAxis(canvas);
        canvas.save();
        canvas.clipRect(0, 0, left + (right - left) * phaseX + dp(8), getHeight());
        for (LineDataSet set : data.getDataSets()) drawSet(canvas, set);
        canvas.restore();
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(0xffbdbdbd);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        if (legend.isEnabled()) drawLegend(canvas);
    }

    private boolean findRanges() {
        boolean any = false;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                if (!any) {
                    minX = maxX = e.getX();
                    minY = maxY = e.getY();
                    any = true;
                }
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (!Float.isNaN(axisLeft.getAxisMinimum())) minY = axisLeft.getAxisMinimum();
        if (maxX <= minX) maxX = minX + 1;
        if (maxY <= minY) maxY = minY + 1;
        return any;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean rightSide) {
        if (!axis.isEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(dp(1));
        paint.setColor(0xffbdbdbd);
        float x = rightSide ? right : left;
        if (axis.isDrawAxisLineEnabled()) canvas.drawLine(x, top, x, bottom, paint);
        int count = Math.max(2, axis.getLabelCount());
        float step = Math.max(axis.getGranularity(), (maxY - minY) / (count - 1));
        paint.setTextSize(dp(10));
        paint.setTextAlign(rightSide ? Paint.Align.LEFT : Paint.Align.RIGHT);
        for (int i = 0; i < count && minY + i * step <= maxY + step / 1000; i++) {
            float v = minY + i * step;
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(0xffe0e0e0);
                canvas.drawLine(left, py(v), right, py(v), paint);
            }
            paint.setColor(0xff757575);
            canvas.drawText(plainFormatter.getFormattedValue(v), rightSide ? x + dp(4) : x - dp(4), py(v) + dp(4), paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(dp(1));
        paint.setColor(0xffbdbdbd);
        if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(left, bottom, right, bottom, paint);
        int count = Math.max(2, xAxis.getLabelCount());
        float step = Math.max(xAxis.getGranularity(), (maxX - minX) / (count - 1));
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count && minX + i * step <= maxX + step / 1000; i++) {
            float v = minX + i * step;
            float x = px(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(0xffe0e0e0);
                canvas.drawLine(x, top, x, bottom, paint);
            }
            String label = xAxis.getValueFormatter().getFormattedValue(v);
            if (label == null || label.isEmpty()) continue;
            if (xAxis.isAvoidFirstLastClippingEnabled()) {
                float half = paint.measureText(label) / 2;
                x = Math.max(half, Math.min(getWidth() - half, x));
            }
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(label, x, bottom + dp(xAxis.getTextSize() + 4), paint);
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) return;
        Path line = new Path();
        float prevX = 0, prevY = 0;
        for (int i = 0; i < entries.size(); i++) {
            float x = px(entries.get(i).getX()), y = py(entries.get(i).getY());
            if (i == 0) {
                line.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mid = (prevX + x) / 2;
                line.cubicTo(mid, prevY, mid, y, x, y);
            } else {
                line.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(prevX, bottom);
            fill.lineTo(px(entries.get(0).getX()), bottom);
            fill.close();
            if (set.getFillDrawable() != null) {
                canvas.save();
                canvas.clipPath(fill);
                set.getFillDrawable().setBounds((int) left, (int) top, (int) right, (int) bottom);
                set.getFillDrawable().draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor((set.getColor() & 0x00ffffff) | 0x40000000);
                canvas.drawPath(fill, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setColor(set.getColor());
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : entries) {
            float x = px(e.getX()), y = py(e.getY());
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                paint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), paint);
            }
            if (data.isDrawValuesEnabled()) {
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(plainFormatter.getFormattedValue(e.getY()), x, y - dp(set.getCircleRadius() + 4), paint);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        float x = left;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(10));
        paint.setTextAlign(Paint.Align.LEFT);
        for (LineDataSet set : data.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            paint.setColor(set.getColor());
            canvas.drawRect(x, dp(8), x + dp(8), dp(16), paint);
            paint.setColor(0xff212121);
            canvas.drawText(set.getLabel(), x + dp(12), dp(16), paint);
            x += dp(20) + paint.measureText(set.getLabel());
        }
    }
}
