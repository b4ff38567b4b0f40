/*
 * Draws a ring progress meter sized from the view's smaller side. onDraw paints a translucent
 * track in the end colour, then a gradient arc whose sweep is progress out of max. Each setter
 * clamps or stores its value and calls invalidate, so the next draw reads the latest fields.
 */
package com.talvovan.fast.speed.test.meter.dph.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress meter: a faint full ring with an arc from the top, clockwise, over progress percent
 * of it, shaded from the start colour to the end colour.
 */
public class CircleProgressBar extends View {
    /**
     * One paint serves both track and arc. onDraw clears its shader before the track so a gradient
     * left from the last frame never tints it.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;
    private int max = 100;
    private int progressStartColor = Color.GREEN;
    private int progressEndColor = Color.GREEN;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        // Clamped to 0..max: with max 100, setProgress(150) stores 100 and setProgress(-5) stores
        // 0.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setMax(int max) {
        // Kept at least 1 so the division in onDraw never divides by zero; setMax(0) stores 1.
        this.max = Math.max(1, max);
        invalidate();
    }

    public void setProgressStartColor(int color) {
        this.progressStartColor = color;
        invalidate();
    }

    public void setProgressEndColor(int color) {
        this.progressEndColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the smaller side and never under 2px: a 300x200 view gets 20px,
        // a 15px view gets 2px.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
        // Insetting by half the stroke keeps the stroke's outer edge inside the padded area
        // instead of clipped at the view's edge.
        float inset = stroke / 2f;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        paint.setStrokeWidth(stroke);
        paint.setShader(null);
        paint.setColor(Color.argb(48, Color.red(progressEndColor), Color.green(progressEndColor), Color.blue(progressEndColor)));
        canvas.drawArc(bounds, 0f, 360f, false, paint);
        if (progress > 0) {
            // A SweepGradient starts at the three o'clock position, so the rotation below turns
            // both gradient and arc to begin at the top.
            SweepGradient gradient = new SweepGradient(bounds.centerX(), bounds.centerY(),
                    new int[]{progressStartColor, progressEndColor}, null);
            paint.setShader(gradient);
            canvas.save();
            canvas.rotate(-90f, bounds.centerX(), bounds.centerY());
            // The sweep is computed in floating point as 360 x progress / max: progress 25 of 100
            // draws 90 degrees.
            canvas.drawArc(bounds, 0f, 360f * progress / max, false, paint);
            canvas.restore();
            paint.setShader(null);
        }
    }
}
