/*
 * Holds one settings row. state is the only mutable field, so a row can change in place, for
 * example a switch going from 0 to 1.
 */
package models;

import java.util.Objects;

/**
 * One settings row: icon, state, title and subtitle. state selects the row layout in
 * SettingsAdapter: 0/1 a switch (off/on), 2-4 the unit choice, 5-7 the scale choice, above 7 a
 * plain row with its subtitle.
 */
public final class SettingItem {
    public final int iconRes;
    public int state;
    public final String title;
    public final String subtitle;

    public SettingItem(int iconRes, int state, String title, String subtitle) {
        this.iconRes = iconRes;
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * equals compares all four fields, state included, so changing state changes both equality and
     * the hash. An item must not be changed while it is a key in a hash set or map.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingItem)) {
            return false;
        }
        SettingItem item = (SettingItem) other;
        return iconRes == item.iconRes && state == item.state && Objects.equals(title, item.title) && Objects.equals(subtitle, item.subtitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(iconRes, state, title, subtitle);
    }
}
