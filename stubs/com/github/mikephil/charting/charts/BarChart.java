// Stand-in for MPAndroidChart's BarChart (not served here): the members the app calls; draws plain bars,
// one per entry, scaled to the largest value, with the x axis labels below them.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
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
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {
    private BarData data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float phaseY = 1f;
    private float extraLeft, extraTop, extraRight, extraBottom;

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setData(BarData data) { this.data = data; invalidate(); }
    public BarData getData() { return data; }
    /**
     * Ignored, as are the grid, scale and touch setters below, which MPAndroidChart acts on.
     */
    public void setFitBars(boolean fit) {}
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public void setDrawGridBackground(boolean b) {}
    public void setScaleEnabled(boolean b) {}
    public void setTouchEnabled(boolean b) {}
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setExtraLeftOffset(float v) { extraLeft = v; }
    public void setExtraTopOffset(float v) { extraTop = v; }
    public void setExtraRightOffset(float v) { extraRight = v; }
    public void setExtraBottomOffset(float v) { extraBottom = v; }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(easing);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> { phaseY = (float) a.getAnimatedValue(); invalidate(); });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the first data set is drawn; description, legend, y axes and value texts are never
        // drawn, unlike MPAndroidChart.
        if (data == null || data.getDataSets().isEmpty()) return;
        BarDataSet set = data.getDataSets().get(0);
        int n = set.getEntries().size();
        if (n == 0) return;
        float max = 0f;
        for (BarEntry e : set.getEntries()) max = Math.max(max, e.getY());
        float textSize = 12f * getResources().getDisplayMetrics().density;
        float left = extraLeft, top = extraTop, right = getWidth() - extraRight;
        float bottom = getHeight() - extraBottom - textSize * 1.5f;
        float slot = (right - left) / n;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            BarEntry e = set.getEntries().get(i);
            // Bars fill equal slots by index, not by x, which only picks the label: 300px, 3
            // entries and width 0.85 give 100px slots and 85px bars.
            float cx = left + slot * (i + 0.5f), half = slot * data.getBarWidth() / 2f;
            float h = max > 0f ? (bottom - top) * e.getY() / max * phaseY : 0f;
            paint.setColor(set.getColor());
            canvas.drawRect(cx - half, bottom - h, cx + half, bottom, paint);
            if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(e.getX(), xAxis), cx, bottom + textSize * 1.2f, paint);
            }
        }
    }
}
