/*
 * Gives DiffUtil two answers for a pair of SettingItem entries: whether they are the same row, and
 * whether what they show changed. One shared instance serves every caller, and both methods cast
 * their arguments, so the lists compared must hold only SettingItem objects.
 */
package app.list;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import models.SettingItem;

public final class SettingItemDiff extends DiffUtil.ItemCallback {
    public static final SettingItemDiff instance = new SettingItemDiff();

    /**
     * Compares icon, title and subtitle only. Two items that differ only in state still match
     * here.
     */
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        SettingItem oldSetting = (SettingItem) oldItem;
        SettingItem newSetting = (SettingItem) newItem;
        // iconRes is compared by value, while title and subtitle go through Intrinsics.areEqual,
        // so two null titles or two null subtitles count as equal.
        return oldSetting.iconRes == newSetting.iconRes && Intrinsics.areEqual(oldSetting.title, newSetting.title) && Intrinsics.areEqual(oldSetting.subtitle, newSetting.subtitle);
    }

    /**
     * Full comparison falls to SettingItem.equals.
     */
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        SettingItem oldSetting = (SettingItem) oldItem;
        SettingItem newSetting = (SettingItem) newItem;
        return oldSetting.equals(newSetting);
    }
}
