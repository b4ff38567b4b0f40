/*
 * Builds a StaticLayout from text, paint and width, plus optional settings held in public fields.
 * On API 23 and later it configures a StaticLayout.Builder from StaticLayoutBuilderFactory. Below
 * 23 it calls StaticLayout's constructor through reflection, found once and cached in static
 * fields shared by all instances. build can write back to end and alignment, so these fields may
 * differ from what the caller set.
 */
package ui.layout;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import animation.StaticLayoutBuilderFactory;

import com.google.android.gms.internal.ads.xF;

import java.lang.reflect.Constructor;

import text.TextDirectionSetter;

public final class TextLayoutBuilder {
    /**
     * 1 on API 23 and later and 0 before, the values of Layout's high-quality and simple break
     * strategies; each instance starts from it.
     */
    public static final int sDefaultBreakStrategy;
    /**
     * These static fields are filled on the first pre-23 build and reused by every instance
     * afterwards.
     */
    public static Constructor sStaticLayoutConstructor;
    public static boolean sStaticLayoutReady;
    public static TextDirectionHeuristic sTextDirection;
    public Layout.Alignment alignment;
    public TextUtils.TruncateAt ellipsize;
    public int end;
    public boolean includePad;
    public int maxLines;
    public final TextPaint paint;
    public boolean rtl;
    public float spacingAdd;
    public float spacingMult;
    public CharSequence text;
    public int breakStrategy;
    public final int width;

    static {
        sDefaultBreakStrategy = Build.VERSION.SDK_INT >= 23 ? 1 : 0;
    }

    public TextLayoutBuilder(CharSequence charSequence, TextPaint textPaint, int width) {
        this.text = charSequence;
        this.paint = textPaint;
        this.width = width;
        // Defaults to the whole text; build clamps it if ellipsizing shortens the text.
        this.end = charSequence.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        // No line limit until a caller sets one.
        this.maxLines = Integer.MAX_VALUE;
        this.spacingAdd = 0.0f;
        this.spacingMult = 1.0f;
        this.breakStrategy = TextLayoutBuilder.sDefaultBreakStrategy;
        this.includePad = true;
        this.ellipsize = null;
    }

    /**
     * Every failure surfaces as TextLayoutException, which wraps reflection errors in the pre-23
     * branch.
     */
    public final StaticLayout build() throws TextLayoutException {
        TextPaint textPaint = this.paint;
        // A null text becomes an empty string, and the field keeps it.
        if (this.text == null) {
            this.text = "";
        }
        // A negative width is clamped, so -5 lays out at width 0.
        int textWidth = Math.max(0, this.width);
        CharSequence layoutText = this.text;
        // Single-line text is shortened to fit textWidth before layout, using the ellipsize
        // setting.
        if (this.maxLines == 1) {
            layoutText = TextUtils.ellipsize(layoutText, textPaint, (float) textWidth, this.ellipsize);
        }

        // end is clamped and written back: a 40-character text ellipsized to 18 characters gives
        // end 18, and later builds never exceed 18.
        int end = this.end = Math.min(layoutText.length(), this.end);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 23) {
            // The switch to ALIGN_OPPOSITE for single-line right-to-left text stays in the field
            // for later builds.
            if (this.rtl && this.maxLines == 1) {
                this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }
            StaticLayout.Builder builder = StaticLayoutBuilderFactory.obtain(layoutText, end, textPaint, textWidth);
            xF.x(builder, this.alignment);
            xF.z(builder, this.includePad);
            TextDirectionSetter.setTextDirection(builder, this.rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
            TextUtils.TruncateAt ellipsize = this.ellipsize;
            if (ellipsize != null) {
                xF.y(builder, ellipsize);
            }
            xF.w(builder, this.maxLines);
            float spacingAdd = this.spacingAdd;
            // The call is skipped for the defaults, add 0 and multiplier 1.
            if (spacingAdd != 0.0f || this.spacingMult != 1.0f) {
                xF.v(builder, spacingAdd, this.spacingMult);
            }
            // The break strategy is passed only for multi-line layouts.
            if (this.maxLines > 1) {
                xF.D(builder, this.breakStrategy);
            }
            return builder.build();
        } else {
            // Before API 23 the hidden StaticLayout constructor is used through reflection.
            if (!sStaticLayoutReady) {
                try {
                    // This branch runs only below API 23, so the condition is false and
                    // sTextDirection is always LTR, cached for every later build whatever rtl is.
                    sTextDirection = this.rtl && sdkInt >= 23 ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
                    Constructor constructor = StaticLayout.class.getDeclaredConstructor(CharSequence.class, int.class, int.class, TextPaint.class, int.class, Layout.Alignment.class, TextDirectionHeuristic.class, float.class, float.class, boolean.class, TextUtils.TruncateAt.class, int.class, int.class);
                    sStaticLayoutConstructor = constructor;
                    constructor.setAccessible(true);
                    // Set only after lookup and setAccessible succeed, so a failed lookup is tried
                    // again on the next build.
                    sStaticLayoutReady = true;
                } catch (Exception exception) {
                    throw new TextLayoutException(exception);
                }
            }

            try {
                Constructor constructor = sStaticLayoutConstructor;
                Layout.Alignment alignment = this.alignment;
                TextDirectionHeuristic textDirection = sTextDirection;
                // The constructor gets start 0, spacing multiplier 1 and add 0, no truncation and
                // an ellipsized width of textWidth, so spacingAdd, spacingMult, breakStrategy and
                // ellipsize beyond the single-line shortening have no effect here.
                return (StaticLayout) constructor.newInstance(
                        layoutText, 0, this.end, textPaint,
                        textWidth, alignment, textDirection,
                        1.0F, 0.0F, this.includePad, null, textWidth, this.maxLines);
            } catch (Exception exception) {
                throw new TextLayoutException(exception);
            }
        }
    }
}
