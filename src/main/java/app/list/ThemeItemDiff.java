package app.list;

import D0.c_2;

import models.SettingItem;

public final class ThemeItemDiff extends c_2 {
    public static final ThemeItemDiff instance = new ThemeItemDiff();

    /**
     * Compares icon, title and subtitle only. Two items that differ only in state still match
     * here.
     */
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        SettingItem oldTheme = (SettingItem) oldItem;
        SettingItem newTheme = (SettingItem) newItem;
        return oldTheme.iconRes == newTheme.iconRes && c6.h_2.a(oldTheme.title, newTheme.title) && c6.h_2.a(oldTheme.subtitle, newTheme.subtitle);
    }

    /**
     * Full comparison falls to SettingItem.equals.
     */
    @Override
    public final boolean b(Object oldItem, Object newItem) {
        SettingItem oldTheme = (SettingItem) oldItem;
        SettingItem newTheme = (SettingItem) newItem;
        return oldTheme.equals(newTheme);
    }
}
