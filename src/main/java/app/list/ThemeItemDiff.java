package app.list;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import models.SettingItem;

public final class ThemeItemDiff extends DiffUtil.ItemCallback {
    public static final ThemeItemDiff instance = new ThemeItemDiff();

    /**
     * Compares icon, title and subtitle only. Two items that differ only in state still match
     * here.
     */
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        SettingItem oldTheme = (SettingItem) oldItem;
        SettingItem newTheme = (SettingItem) newItem;
        return oldTheme.iconRes == newTheme.iconRes && Intrinsics.areEqual(oldTheme.title, newTheme.title) && Intrinsics.areEqual(oldTheme.subtitle, newTheme.subtitle);
    }

    /**
     * Full comparison falls to SettingItem.equals.
     */
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        SettingItem oldTheme = (SettingItem) oldItem;
        SettingItem newTheme = (SettingItem) newItem;
        return oldTheme.equals(newTheme);
    }
}
