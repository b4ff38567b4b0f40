/*
 * Holds the start, end and offset animations of a path trim and relays any change in them to the
 * contents that subscribed through addListener. All three animations are registered with the layer
 * and report to this object, and onValueChanged fans each report out to the listeners. PathContent
 * subscribes when it adopts the trim, so a trim change ends up marking its path for a rebuild.
 */
package app.drawing;

import java.util.ArrayList;
import java.util.List;

import keyframe.AnimationListener;
import keyframe.FloatKeyframeAnimation;
import layers.BaseLayer;
import model.ShapeTrim;

public final class TrimPathContent implements Content, AnimationListener {
    /**
     * Subscribers are added by addListener and kept in insertion order; the list is never cleared.
     */
    public final ArrayList listeners = new ArrayList();
    public final FloatKeyframeAnimation endAnimation;
    public final boolean hidden;
    public final FloatKeyframeAnimation offsetAnimation;
    public final FloatKeyframeAnimation startAnimation;
    /**
     * Copied from the model; PathContent adopts this trim only when the value is 1.
     */
    public final int type;

    public TrimPathContent(BaseLayer baseLayer, ShapeTrim shapeTrim) {
        shapeTrim.getClass();
        this.hidden = shapeTrim.hidden;
        this.type = shapeTrim.type;
        FloatKeyframeAnimation floatKeyframeAnimationK = shapeTrim.start.createAnimation();
        this.startAnimation = floatKeyframeAnimationK;
        FloatKeyframeAnimation floatKeyframeAnimationK2 = shapeTrim.end.createAnimation();
        this.endAnimation = floatKeyframeAnimationK2;
        FloatKeyframeAnimation floatKeyframeAnimationK3 = shapeTrim.offset.createAnimation();
        this.offsetAnimation = floatKeyframeAnimationK3;
        // Each animation is added to the layer so its progress advances, and is then subscribed to
        // so that its changes reach onValueChanged.
        baseLayer.addAnimation(floatKeyframeAnimationK);
        baseLayer.addAnimation(floatKeyframeAnimationK2);
        baseLayer.addAnimation(floatKeyframeAnimationK3);
        floatKeyframeAnimationK.addUpdateListener(this);
        floatKeyframeAnimationK2.addUpdateListener(this);
        floatKeyframeAnimationK3.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        // Any change in start, end or offset is passed on to each listener in the order in which
        // it subscribed.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((AnimationListener) this.listeners.get(i)).onValueChanged();
        }
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
    }

    public final void addListener(AnimationListener listener) {
        this.listeners.add(listener);
    }
}
