/*
 * Draws the stroke of a shape, in a color that follows its animation. The constructor maps the
 * model's cap and join ordinals to Paint values for the base class and registers the color
 * animation with the layer. addValueCallback can take over the color or install a color filter as
 * an extra animation. draw sets the paint color, and the filter if there is one, and then lets the
 * base class stroke the paths.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import com.google.android.gms.internal.ads.yH;

import java.util.ArrayList;

import anim.FilterHolder;
import anim.LottieDrawable;
import enums.EnumOrdinals;
import keyframe.BaseKeyframeAnimation;
import keyframe.ColorKeyframeAnimation;
import keyframe.ValueCallbackKeyframeAnimation;
import layers.BaseLayer;
import model.ShapeStroke;

public final class StrokeContent extends BaseStrokeContent {
    public ValueCallbackKeyframeAnimation colorFilterAnimation;
    public final BaseLayer layer;
    public final String name;
    public final boolean hidden;
    public final ColorKeyframeAnimation colorAnimation;

    public StrokeContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapeStroke shapeStroke) {
        // Cap ordinal 0 gives BUTT, 1 gives ROUND and any other gives SQUARE. Join ordinal 0 gives
        // MITER, 1 ROUND and 2 BEVEL; any other ordinal passes a null join.
        super(lottieDrawable, baseLayer, EnumOrdinals.ordinal(shapeStroke.capType) != 0 ? EnumOrdinals.ordinal(shapeStroke.capType) != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT, EnumOrdinals.ordinal(shapeStroke.joinType) != 0 ? EnumOrdinals.ordinal(shapeStroke.joinType) != 1 ? EnumOrdinals.ordinal(shapeStroke.joinType) != 2 ? null : Paint.Join.BEVEL : Paint.Join.ROUND : Paint.Join.MITER, shapeStroke.miterLimit, shapeStroke.opacity, shapeStroke.width, (ArrayList) shapeStroke.dashPattern, shapeStroke.dashOffset);
        this.layer = baseLayer;
        this.name = shapeStroke.name;
        this.hidden = shapeStroke.hidden;
        BaseKeyframeAnimation colorKeyframeAnimationK = shapeStroke.color.createAnimation();
        this.colorAnimation = (ColorKeyframeAnimation) colorKeyframeAnimationK;
        // Listening makes a color change notify this content, and adding it to the layer lets the
        // layer advance its progress.
        colorKeyframeAnimationK.addUpdateListener(this);
        baseLayer.addAnimation(colorKeyframeAnimationK);
    }

    @Override
    public final void addValueCallback(yH callback, Object property) {
        // The base class handles the properties it knows about first; this method then handles the
        // color and the color filter.
        super.addValueCallback(callback, property);
        PointF pointF = FilterHolder.POSITION;
        Integer integer = 2;
        ColorKeyframeAnimation colorKeyframeAnimation = this.colorAnimation;
        // This is an identity comparison with a boxed 2, so only a property that is that same
        // Integer object selects the color animation.
        if (property == integer) {
            colorKeyframeAnimation.setValueCallback(callback);
        } else {
            Object obj = FilterHolder.COLOR_FILTER;
            if (property == obj) {
                BaseLayer baseLayer = this.layer;
                ValueCallbackKeyframeAnimation previousAnimation = this.colorFilterAnimation;
                // A previous filter animation is removed from the layer first, so that replacing
                // or clearing the filter never leaves a stale animation running.
                if (previousAnimation != null) {
                    baseLayer.removeAnimation(previousAnimation);
                }
                // A null callback clears the filter animation and no new one is added.
                if (callback == null) {
                    this.colorFilterAnimation = null;
                    return;
                }
                // The filter animation is driven only by the callback, and it is registered like
                // the color animation so that changes trigger a redraw.
                ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation = new ValueCallbackKeyframeAnimation(callback, null);
                this.colorFilterAnimation = valueCallbackKeyframeAnimation;
                valueCallbackKeyframeAnimation.addUpdateListener(this);
                baseLayer.addAnimation(valueCallbackKeyframeAnimation);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        // A hidden stroke leaves the paint untouched and draws nothing.
        if (this.hidden) {
            return;
        }
        ColorKeyframeAnimation colorKeyframeAnimation = this.colorAnimation;
        // The color is taken from the keyframe that is current now, at its interpolated progress,
        // so it follows the animation on each frame.
        int color = colorKeyframeAnimation.getIntValue(colorKeyframeAnimation.keyframeSource.getCurrentKeyframe(), colorKeyframeAnimation.getInterpolatedProgress());
        Paint paint = this.paint;
        paint.setColor(color);
        ValueCallbackKeyframeAnimation filterAnimation = this.colorFilterAnimation;
        // The color filter is set only while a filter animation exists; when there is none,
        // setColorFilter is not called.
        if (filterAnimation != null) {
            paint.setColorFilter((ColorFilter) filterAnimation.getValue());
        }
        super.draw(canvas, matrix, i);
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
