/*
 * Holds one immutable colour resource id for the theme list.
 */
package app.model;

/**
 * One entry of the colour theme list (AppUtil.getCategories): the colour resource shown as a
 * swatch and used to tint the screens. The list position is the stored theme index "ColorPos".
 */
public final class ColorItem {
    /**
     * This is a resource id, not a colour value, so it has to be resolved through a Context before
     * drawing.
     */
    public final int colorRes;

    public ColorItem(int colorRes) {
        this.colorRes = colorRes;
    }
}
