/*
 * Handles a tap on one of a settings row's three option labels, selecting option 1, 2 or 3 for
 * which 0, 1 or any other value. On a unit row (state 2–4) it sets the state to 2, 3 or 4 and asks
 * the adapter to rebind the next row, whose value labels follow that unit. On a value row (state
 * 5–7) it sets 5, 6 or 7. It then highlights the tapped label through applyTextColors and reports
 * the new state with code 4. The state is written into the SettingItem inside the adapter's
 * current list, so later binds read it.
 */
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import models.SettingItem;
import settingbinding.SettingItemBinding;

public final class SpeedOptionClickListener implements View.OnClickListener {
    public final SettingItemBinding binding;
    public final SettingsAdapter adapter;
    public final SettingHolder holder;
    /**
     * Fixed per label by SettingHolder: 0 for option1, 1 for option2, 2 for option3.
     */
    public final int which;

    public SpeedOptionClickListener(SettingHolder settingHolder, SettingsAdapter settingsAdapter, SettingItemBinding settingItemBinding, int which) {
        this.which = which;
        this.holder = settingHolder;
        this.adapter = settingsAdapter;
        this.binding = settingItemBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                int adapterPosition1 = this.holder.getBindingAdapterPosition();
                // NO_POSITION means the holder has no current position, and the tap is ignored.
                if (adapterPosition1 != RecyclerView.NO_POSITION) {
                    // The item is the object held in the adapter's current list, so changing its
                    // state changes what later binds of this row and the next row read.
                    SettingItem settingItem1 = (SettingItem) this.adapter.getItem(adapterPosition1);
                    if (CollectionsKt.listOf(new Integer[]{2, 3, 4}).contains(settingItem1.state)) {
                        settingItem1.state = 2;
                        // The next row's value labels come from this row's state in
                        // SettingsAdapter.onBindViewHolder. So the next row is passed to
                        // notifyItemChanged, but only when the guard against the current list
                        // passes.
                        int nextPosition = adapterPosition1 + 1;
                        List currentList = this.adapter.getCurrentList();
                        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                        // getLastIndex is size minus 1, so on a 4-row list a unit row at position
                        // 3 has next position 4 and nothing is notified.
                        if (nextPosition <= CollectionsKt.getLastIndex(currentList)) {
                            this.adapter.notifyItemChanged(nextPosition);
                        }
                    } else if (CollectionsKt.listOf(new Integer[]{5, 6, 7}).contains(settingItem1.state)) {
                        // A value row notifies no other row.
                        settingItem1.state = 5;
                    }
                    // Colours are set on this binding directly; this row itself is not notified.
                    this.adapter.applyTextColors(1, this.binding);
                    // Code 4 is sent for all three labels; a state outside 2–7 is left unchanged
                    // and reported as it was.
                    this.adapter.listener.onSettingChanged(4, settingItem1.state);
                    return;
                }
                return;

            // Same steps as case 0 for the middle label: state 3 or 6, with option 2 highlighted.
            case 1:
                int adapterPosition = this.holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    SettingItem settingItem = (SettingItem) this.adapter.getItem(adapterPosition);
                    if (CollectionsKt.listOf(new Integer[]{2, 3, 4}).contains(settingItem.state)) {
                        settingItem.state = 3;
                        int nextPosition2 = adapterPosition + 1;
                        List currentList2 = this.adapter.getCurrentList();
                        Intrinsics.checkNotNullExpressionValue(currentList2, "getCurrentList(...)");
                        if (nextPosition2 <= CollectionsKt.getLastIndex(currentList2)) {
                            this.adapter.notifyItemChanged(nextPosition2);
                        }
                    } else if (CollectionsKt.listOf(new Integer[]{5, 6, 7}).contains(settingItem.state)) {
                        settingItem.state = 6;
                    }
                    this.adapter.applyTextColors(2, this.binding);
                    this.adapter.listener.onSettingChanged(4, settingItem.state);
                    return;
                }
                return;

            // Every which other than 0 and 1 lands here: state 4 or 7, with option 3 highlighted.
            default:
                int adapterPosition2 = this.holder.getBindingAdapterPosition();
                if (adapterPosition2 != RecyclerView.NO_POSITION) {
                    SettingItem settingItem2 = (SettingItem) this.adapter.getItem(adapterPosition2);
                    if (CollectionsKt.listOf(new Integer[]{2, 3, 4}).contains(settingItem2.state)) {
                        settingItem2.state = 4;
                        int nextPosition3 = adapterPosition2 + 1;
                        List currentList3 = this.adapter.getCurrentList();
                        Intrinsics.checkNotNullExpressionValue(currentList3, "getCurrentList(...)");
                        if (nextPosition3 <= CollectionsKt.getLastIndex(currentList3)) {
                            this.adapter.notifyItemChanged(nextPosition3);
                        }
                    } else if (CollectionsKt.listOf(new Integer[]{5, 6, 7}).contains(settingItem2.state)) {
                        settingItem2.state = 7;
                    }
                    this.adapter.applyTextColors(3, this.binding);
                    this.adapter.listener.onSettingChanged(4, settingItem2.state);
                    return;
                }
                return;

        }
    }
}
