/*
 * Holds one immutable meter style choice.
 */
package app.model;

/**
 * One meter style row: its position id (the value stored under "MeterStyle") and its preview icon.
 */
public final class ListItem {
    /**
     * The stored value is the position, so reordering the list changes which style a saved value
     * selects.
     */
    public final int id;
    public final int iconRes;

    public ListItem(int id, int iconRes) {
        this.id = id;
        this.iconRes = iconRes;
    }
}
