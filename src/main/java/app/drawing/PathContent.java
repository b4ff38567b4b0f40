/*
 * Builds an Android Path for one animated shape and caches it until something marks it stale. The
 * shape keyframe animation is registered with the layer and reports back through onValueChanged,
 * which drops the cache and asks the drawable to redraw. setContents runs once the sibling
 * contents are known: it collects type-1 trims into pathModifiers and hands the other shape
 * modifiers to the animation. getPath then rebuilds the path from the animation's current value
 * and applies the collected trims.
 */
package app.drawing;

import android.graphics.Path;

import com.google.android.gms.internal.ads.yH;

import java.util.ArrayList;
import java.util.List;

import anim.FilterHolder;
import anim.LottieDrawable;
import app.ads.DelegateHolder;
import keyframe.AnimationListener;
import keyframe.ShapeKeyframeAnimation;
import keypath.KeyPath;
import layers.BaseLayer;
import misc.KeyPathUtils;
import model.ShapePath;

public final class PathContent implements MarkableContent, AnimationListener, KeyPathElement {
    public final LottieDrawable lottieDrawable;
    public final String name;
    public final Path path = new Path();
    /**
     * Its target list holds the type-1 TrimPathContent instances that setContents adds; getPath
     * passes the rebuilt path to applyPath.
     */
    public final DelegateHolder pathModifiers = new DelegateHolder(8);
    public final ShapeKeyframeAnimation shapeAnimation;
    public final boolean hidden;
    /**
     * Cleared by onValueChanged and set again by getPath once it has rebuilt the path; while true
     * and no value callback is set, getPath returns the cached path unchanged.
     */
    public boolean pathValid;

    public PathContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapePath shapePath) {
        this.name = shapePath.name;
        this.hidden = shapePath.hidden;
        this.lottieDrawable = lottieDrawable;
        // The animation is added to the layer before this object subscribes to it, so that
        // progress changes from the layer reach onValueChanged.
        ShapeKeyframeAnimation kfAnim = new ShapeKeyframeAnimation((List) shapePath.shape.keyframes);
        this.shapeAnimation = kfAnim;
        layer.addAnimation(kfAnim);
        kfAnim.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        // The next getPath rebuilds the path instead of returning the cached one.
        this.pathValid = false;
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        // Stays null when no ShapeModifier comes before this path, so the animation receives null
        // rather than an empty list.
        List<ShapeModifier> shapeModifiers = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = (Content) contentsBefore.get(i);
            // Only trims whose type is 1 go into pathModifiers, and each one notifies this path
            // when its values change. Any other content, including a trim of another type, reaches
            // the ShapeModifier check.
            if ((content instanceof TrimPathContent) && ((TrimPathContent) content).type == 1) {
                TrimPathContent trim = (TrimPathContent) content;
                ((ArrayList) this.pathModifiers.target).add(trim);
                trim.addListener(this);
            } else if (content instanceof ShapeModifier) {
                if (shapeModifiers == null) {
                    shapeModifiers = new ArrayList<>();
                }
                shapeModifiers.add((ShapeModifier) content);
            }
        }
        // This replaces any modifier list set earlier, so calling setContents again leaves only
        // the modifiers found in that call.
        this.shapeAnimation.shapeModifiers = shapeModifiers;
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final void addValueCallback(yH callback, Object property) {
        // Only the PATH property is handled; a callback for any other property is ignored.
        if (property == FilterHolder.PATH) {
            this.shapeAnimation.setValueCallback(callback);
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Path getPath() {
        // A value callback can change the shape on any frame, so while one is set the cache is
        // skipped and the path is rebuilt on each call.
        if (this.pathValid && this.shapeAnimation.valueCallback == null) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape yields an empty path and is marked valid, so it stays empty until the
        // next value change.
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }
        Path path = (Path) this.shapeAnimation.getValue();
        // pathValid stays false here, so the next call tries again and gets the empty path until
        // the animation has a value.
        if (path == null) {
            return this.path;
        }
        // The animation's path is copied into this object's own Path, so the modifiers change only
        // the copy. Its fill type is then set to EVEN_ODD.
        this.path.set(path);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.pathModifiers.applyPath(this.path);
        this.pathValid = true;
        return this.path;
    }
}
