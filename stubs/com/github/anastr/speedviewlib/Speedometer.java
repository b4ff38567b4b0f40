// Stand-in for the speedometer library com.github.anastr:speedviewlib (not on Maven Central): the common base of its
// gauge views. Holds the values the app sets (max speed, speed, unit, colours, sections, indicator) and draws a simple
// gauge: a 270-degree arc split into the sections, the needle (or the indicator drawable) at the speed, and the
// speed with its unit below. Only the members the app calls are here.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import indicator.DrawableIndicator;
import meter.MeterSection;

public abstract class Speedometer extends View {

    /** The gauge's sections (MeterSection), drawn in order along the arc. */
    public final ArrayList sections = new ArrayList();

    private float maxSpeed = 100f;
    private float speed;
    private String unit = "Km/h";
    private int unitTextColor = Color.WHITE;
    private int speedTextColor = Color.WHITE;
    private boolean withTremble;
    private float speedometerWidth;
    private DrawableIndicator indicator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public Speedometer(Context context) {
        this(context, null);
    }

    public Speedometer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Speedometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        speedometerWidth = 30f * context.getResources().getDisplayMetrics().density;
        // one section over the whole arc until the app sets its own
        MeterSection section = new MeterSection(0f, 1f, Color.CYAN, speedometerWidth, meter.SectionStyle.BUTT);
        section.attach(this);
        sections.add(section);
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    /**
     * Takes any value unchecked, unlike speedviewlib, which throws unless the max stays above the
     * min speed; here a max of 0 or less leaves the needle at the arc's start.
     */
    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        if (speed > maxSpeed) {
            speed = maxSpeed;
        }
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    /** Moves the needle to the speed at once (kept between 0 and the max speed). */
    public void setSpeedAt(float speed) {
        // The floor is a fixed 0 here, where speedviewlib uses its settable min speed.
        this.speed = Math.max(0f, Math.min(speed, maxSpeed));
        invalidate();
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    public void setUnitTextColor(int color) {
        unitTextColor = color;
        invalidate();
    }

    public void setSpeedTextColor(int color) {
        speedTextColor = color;
        invalidate();
    }

    public boolean isWithTremble() {
        return withTremble;
    }

    /** Kept as set; this stand-in draws no tremble animation. */
    public void setWithTremble(boolean withTremble) {
        this.withTremble = withTremble;
    }

    public float getSpeedometerWidth() {
        return speedometerWidth;
    }

    public DrawableIndicator getIndicator() {
        return indicator;
    }

    public void setIndicator(DrawableIndicator indicator) {
        this.indicator = indicator;
        invalidate();
    }

    /** Draws again with the current sections and values. */
    public void redraw() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float stroke = Math.min(speedometerWidth, size / 6f);
        float radius = size / 2f - stroke / 2f;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // the arc runs from 135 degrees clockwise over 270 degrees
        for (Object o : sections) {
            MeterSection section = (MeterSection) o;
            paint.setColor(section.color);
            paint.setStrokeCap(section.style == meter.SectionStyle.ROUND ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            canvas.drawArc(arcBounds, 135f + 270f * section.startOffset,
                    270f * (section.endOffset - section.startOffset), false, paint);
        }
        // A speed of 50 out of 100 gives 135 + 135 = 270 degrees, straight up, as canvas angles
        // run clockwise from the x axis.
        float degree = 135f + 270f * (maxSpeed > 0 ? speed / maxSpeed : 0f);
        Drawable needle = indicator != null ? indicator.drawable : null;
        if (needle != null) {
            int half = (int) (radius * 0.15f);
            canvas.save();
            // The drawable stands upright above the centre, hence the added 90: at 270 degrees it
            // turns 360 and stays upright.
            canvas.rotate(degree + 90f, cx, cy);
            needle.setBounds((int) cx - half, (int) (cy - radius), (int) cx + half, (int) cy);
            needle.draw(canvas);
            canvas.restore();
        } else {
            paint.setColor(speedTextColor);
            paint.setStrokeWidth(stroke / 4f);
            double rad = Math.toRadians(degree);
            canvas.drawLine(cx, cy, cx + (float) Math.cos(rad) * radius * 0.8f,
                    cy + (float) Math.sin(rad) * radius * 0.8f, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 8f);
        paint.setColor(speedTextColor);
        canvas.drawText(String.format(java.util.Locale.US, "%.1f", speed), cx, cy + radius * 0.55f, paint);
        paint.setTextSize(size / 14f);
        paint.setColor(unitTextColor);
        canvas.drawText(unit, cx, cy + radius * 0.8f, paint);
    }
}
