/*
 * Measures a string with its own TextPaint and applies a TextStyle to that paint for a
 * TextDrawableView that it holds weakly. setDrawable restyles the paint, marks cached sizes stale
 * through dirty and tells the view to refresh. measureText recomputes textWidth and textHeight and
 * clears dirty.
 */
package ui.layout;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

import font.FontCallback;

import java.lang.ref.WeakReference;

import style.TextStyle;

public final class TextDrawableHelper {

    public final FontCallback drawableCallback = new FontCallback(1, this);

    public float textHeight;
    public float textWidth;

    public TextStyle drawable;
    public boolean dirty = true;

    /**
     * A weak reference, so the helper does not keep the view reachable; every use checks for a
     * cleared reference.
     */
    public WeakReference<TextDrawableView> viewRef = new WeakReference<TextDrawableView>(null);

    public final TextPaint textPaint;

    public TextDrawableHelper(TextDrawableView TextDrawableView) {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        viewRef = new WeakReference<TextDrawableView>(TextDrawableView);
    }

    public final void measureText(String string) {
        float ascent;
        TextPaint textPaint = this.textPaint;
        this.textWidth = string == null ? 0.0f : textPaint.measureText(string, 0, string.length());
        // Height is the absolute ascent only, so descent is not counted: an ascent of -12.5 gives
        // 12.5. A null string gives 0 for both sizes.
        if (string != null) {
            ascent = Math.abs(textPaint.getFontMetrics().ascent);
        } else {
            ascent = 0.0f;
        }
        this.textHeight = ascent;
        this.dirty = false;
    }

    /**
     * Setting the same style again does nothing. A null style clears the field and notifies the
     * view, but leaves dirty and the paint unchanged.
     */
    public final void setDrawable(TextStyle drawable, Context context) {
        if (this.drawable != drawable) {
            this.drawable = drawable;
            if (drawable != null) {
                drawable.applyToMeasure(context, this.textPaint, this.drawableCallback);
                TextDrawableView TextDrawableView = this.viewRef.get();
                // The view's state is copied into the paint between the measure and draw steps, so
                // applyToDraw sees the current state.
                if (TextDrawableView != null) {
                    this.textPaint.drawableState = TextDrawableView.getState();
                }
                drawable.applyToDraw(context, this.textPaint, this.drawableCallback);
                this.dirty = true;
            }
            TextDrawableView TextDrawableView = this.viewRef.get();
            if (TextDrawableView != null) {
                TextDrawableView.onTextChanged();
                TextDrawableView.onStateChange(TextDrawableView.getState());
            }
        }
    }

}
