/*
 * A LinearLayout that inflates view_super_gauge and owns a ValueAnimator whose updates go to a
 * ProgressUpdateListener. The gauge has seven label slots matched to fixed values from 0 to 120 in
 * steps of 20. The animator's duration comes from the first attribute in superGaugeAttrs, falling
 * back to 100. textColor is resolved once from a colour resource and afterwards only changes
 * through setTextColor.
 */
package com.talvovan.fast.speed.test.meter.dph.utils;

import runtime.Preconditions;

import listeners.ProgressUpdateListener;

import styles.Styleables;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvovan.fast.speed.test.meter.dph.R;

import graphics.ColorHelper;

import core.AppUtils;

public final class SuperGaugeView extends LinearLayout {
    public static final int DEFAULT_TRANSITION_DELAY = 0;
    public final ValueAnimator animator;
    public ColorHelper colorHelper;
    public ImageView centerImage;
    public CircleProgressBar leftProgressBar;
    public CircleProgressBar rightProgressBar;
    /**
     * Seven values, one for each slot in labels.
     */
    public final int[] labelValues;
    public final TextView[] labels;
    /**
     * Used as the default animation duration when the styled attribute is absent.
     */
    public final int maxValue;
    public final int primaryColor;
    public int textColor;

    public SuperGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(attrs, "attrs");
        this.maxValue = 100;
        this.labels = new TextView[7];
        this.labelValues = new int[]{0, 20, 40, 60, 80, 100, 120};
        primaryColor = context.getColor(R.color.text_color_primary_dark);
        context.getColor(R.color.text_color_primary_dark);
        boolean enabled = AppUtils.enabled;
        int colorResId = R.color.text_color_primary_dark;
        int color = getContext().getColor(colorResId);
        TypedValue typedValue = new TypedValue();
        // Passing true resolves resource references, so typedValue.data holds the final colour
        // value.
        context.getResources().getValue(colorResId, typedValue, true);
        textColor = typedValue.data;

        View.inflate(context, R.layout.view_super_gauge, this);
        // A single value is treated as the end value, so the animation runs up to 121.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{121.0f});
        Preconditions.checkNotNullExpressionValue(ofFloat, "ofFloat(...)");
        this.animator = ofFloat;
        ofFloat.setRepeatCount(-1);
        ofFloat.addUpdateListener(new ProgressUpdateListener(7, this));
        ofFloat.setDuration((long) 100);
        // This overrides the earlier infinite repeat count, so the animation plays once. The 100
        // ms duration set just above is replaced in setupAttributes.
        ofFloat.setRepeatCount(0);
        setupAttributes(attrs);
    }

    private final void setupAttributes(AttributeSet attrs) {
        TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(attrs, Styleables.superGaugeAttrs, 0, 0);
        Preconditions.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        // Reads attribute index 0, defaulting to 100 ms. The TypedArray is recycled after this
        // single read.
        this.animator.setDuration((long) obtainStyledAttributes.getInteger(0, maxValue));
        obtainStyledAttributes.recycle();
    }

    public final int getTextColor() {
        return textColor;
    }

    public final void setTextColor(int color) {
        // Only stores the value; nothing here reapplies it to the labels or redraws the view.
        textColor = color;
    }
}
