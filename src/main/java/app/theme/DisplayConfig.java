/*
 * Reads a few theme attributes and the display density from a context once, and keeps them as
 * final values.
 */
package app.theme;

import android.content.Context;

import themeattr.ThemeAttrs;
import themeattr.ThemeFlags;

public final class DisplayConfig {

    /**
     * Rounds to 5.
     */
    public static final int ROUNDED_DP = (int) Math.round(5.1000000000000005);
    public final int accentColor;
    public final float density;
    public final int radius;
    public final boolean themeFlag;
    public final int surfaceColor;

    public DisplayConfig(Context context) {
        // Each attribute resolves to the given default (false or 0) when the theme does not supply
        // it.
        this.themeFlag = ThemeFlags.resolveBoolean(context, 2130969056, false);
        this.accentColor = ThemeAttrs.resolveInt(context, 2130969055, 0);
        this.surfaceColor = ThemeAttrs.resolveInt(context, 2130969054, 0);
        this.radius = ThemeAttrs.resolveInt(context, 2130968916, 0);
        // Display pixels per density-independent pixel, taken from the context's display metrics.
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
