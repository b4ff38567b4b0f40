/*
 * A view that draws a numeric series as a single stroked polyline scaled to fill its bounds.
 * Points are spaced evenly across the width. Each y value is normalised between the series minimum
 * and maximum, with the maximum at the top edge. Both setData overloads replace the points and
 * call invalidate, and onDraw rebuilds the path from scratch on every draw.
 */
package com.talvovan.fast.speed.test.meter.dph.utils;

import runtime.Preconditions;

import text.Splitter;
import text.Replacer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import collections.EmptyLists;

public final class LineGraphView extends View {
    /**
     * Anti-aliased stroke 5 px wide. Its constructor colour stays in use until setLineColor is
     * called.
     */
    public final Paint linePaint;
    /**
     * The same Path is reused on every draw and reset before it is rebuilt.
     */
    public final Path linePath;
    /**
     * Starts empty, so onDraw returns early until data is set.
     */
    public List points;
    public final String logTag;

    public LineGraphView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Preconditions.checkNotNullParameter(context, "context");
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5.0f);
        paint.setColor(-16711681);
        this.linePaint = paint;
        this.linePath = new Path();
        this.points = EmptyLists.INSTANCE;
        this.logTag = "LineGraphView";
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Preconditions.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        Log.d(this.logTag, "Drawing graph with " + this.points.size() + " points");
        if (this.points.isEmpty()) {
            Log.w(this.logTag, "No data points to draw");
            return;
        }
        float width = (float) getWidth();
        float height = (float) getHeight();
        // Horizontal spacing is width / (n - 1). For example, a width of 300 with 4 points places
        // them 100 px apart. A single point gives a zero divisor, but then min equals max and the
        // range check below returns before the spacing is used.
        float size = width / ((float) (this.points.size() - 1));
        Iterator minIterator = this.points.iterator();
        Float minFloat;
        if (!minIterator.hasNext()) {
            minFloat = null;
        } else {
            float min = ((Number) minIterator.next()).floatValue();
            while (minIterator.hasNext()) {
                min = Math.min(min, ((Number) minIterator.next()).floatValue());
            }
            minFloat = min;
        }
        int i = 0;
        float floatValue = minFloat != null ? minFloat.floatValue() : 0.0f;
        Iterator maxIterator = this.points.iterator();
        Float maxFloat = null;
        if (maxIterator.hasNext()) {
            float max = ((Number) maxIterator.next()).floatValue();
            while (maxIterator.hasNext()) {
                max = Math.max(max, ((Number) maxIterator.next()).floatValue());
            }
            maxFloat = max;
        }
        // Range is max minus min. For example, the points [2, 6, 4] give min 2 and range 4.
        float floatValue2 = (maxFloat != null ? maxFloat.floatValue() : 1.0f) - floatValue;
        if (floatValue2 == 0.0f) {
            Log.w(this.logTag, "Value range is zero, skipping draw");
            return;
        }
        Path path = this.linePath;
        path.reset();
        // y = height − (v − min) / range × height. With a height of 200 and [2, 6, 4], the points
        // map to y values of 200 (bottom), 0 (top) and 100.
        path.moveTo(0.0f, height - (((((Number) this.points.get(0)).floatValue() - floatValue) / floatValue2) * height));
        int size2 = this.points.size();
        // The loop starts at index 1 because index 0 was placed with moveTo, and the path is drawn
        // once, after the last lineTo.
        while (true) {
            i++;
            if (i < size2) {
                path.lineTo(((float) i) * size, height - (((((Number) this.points.get(i)).floatValue() - floatValue) / floatValue2) * height));
            } else {
                canvas.drawPath(path, this.linePaint);
                return;
            }
        }
    }

    public final void setData(List<Float> list) {
        Preconditions.checkNotNullParameter(list, "points");
        Log.d(this.logTag, "Setting data points: " + list.size() + " points");
        // The list reference is stored as given, so later changes to it appear on the next draw.
        this.points = list;
        invalidate();
    }

    /**
     * Takes a colour resource id, not a colour value; the id is resolved through the context.
     */
    public final void setLineColor(int colorRes) {
        int color = getContext().getColor(colorRes);
        String hexString = Integer.toHexString(color);
        Log.d(this.logTag, "Setting line color to: " + hexString);
        this.linePaint.setColor(color);
        invalidate();
    }

    public final void setData(String pointsString) {
        Preconditions.checkNotNullParameter(pointsString, "pointsString");
        String tag = this.logTag;
        Log.d(tag, "Parsing string data: " + pointsString);
        // Strips brackets and spaces, then splits on commas. For example, "[1, 2.5, x]" becomes
        // "1", "2.5" and "x".
        Iterable parts = Splitter.split(Replacer.replace(Replacer.replace(Replacer.replace(pointsString, "[", ""), "]", ""), " ", ""), new String[]{","});
        ArrayList arrayList = new ArrayList();
        for (Object next : parts) {
            String part = (String) next;
            try {
                next = Float.valueOf(Float.parseFloat(part));
            } catch (NumberFormatException unused) {
                Log.w(this.logTag, "Invalid number found: " + part + ", ignoring");
                next = null;
            }
            if (next != null) {
                arrayList.add(next);
            }
        }
        List<Float> list = (List) arrayList;
        Log.d(this.logTag, "Parsed " + list.size() + " valid points");
        this.points = list;
        invalidate();
    }
}
