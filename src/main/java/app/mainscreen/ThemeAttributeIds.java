/*
 * Holds two static tables of attribute resource ids, built once when the class is initialised: 21
 * entries in styleAttrIds and 15 in layoutAttrIds. The class is abstract and declares only these
 * fields, so it is used through them alone. The array contents are not final, so any caller can
 * change the entries.
 */
package app.mainscreen;

public abstract class ThemeAttributeIds {
    public static final int[] styleAttrIds;
    public static final int[] layoutAttrIds;

    static {
        // These 21 values are consecutive, so entry i equals the first value plus i.
        styleAttrIds = new int[]{
                2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703,
                2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709,
                2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715,
                2130969716, 2130969717, 2130969718
        };

        layoutAttrIds = new int[]{
                2130969029, 2130969366, 2130969367, 2130969626, 2130969627,
                2130969628, 2130969629, 2130969630, 2130969631, 2130969632,
                2130969633, 2130969634, 2130969635, 2130969636, 2130969637
        };
    }

}
