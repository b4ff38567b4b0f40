package app.list;

import android.view.View;

import java.util.List;

import models.SettingItem;
import settingbinding.SettingItemBinding;

/**
 * Handles taps on a setting row's three option texts. which 0 means option1 and 1 means option2,
 * and every other value (2 from SettingHolder) means option3.
 */
public final class SpeedOptionClickListener implements View.OnClickListener {
    public final SettingItemBinding binding;
    public final SettingsAdapter adapter;
    public final SettingHolder holder;
    public final int which;

    public SpeedOptionClickListener(SettingHolder settingHolder, SettingsAdapter settingsAdapter, SettingItemBinding settingItemBinding, int i) {
        this.which = i;
        this.holder = settingHolder;
        this.adapter = settingsAdapter;
        this.binding = settingItemBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                int adapterPosition1 = this.holder.b();
                // -1 means the holder has no current position, and the tap is ignored.
                if (adapterPosition1 != -1) {
                    SettingItem settingItem1 = (SettingItem) this.adapter.u(adapterPosition1);
                    // States 2–4 mark a unit row and 5–7 a value row. Option n sets 1+n on a unit
                    // row or 4+n on a value row. For example, option2 gives state 3 or state 6.
                    if (S5.e_2.l(new Integer[]{2, 3, 4}).contains(settingItem1.state)) {
                        settingItem1.state = 2;
                        // The next row's value labels come from this row's state in
                        // SettingsAdapter.h. So the next row is passed to f, but only when the
                        // guard against the current list passes.
                        int nextPosition = adapterPosition1 + 1;
                        List currentList = this.adapter.W.f;
                        c6.h_2.d("getCurrentList(...)", currentList);
                        if (nextPosition <= S5.e_2.k(currentList)) {
                            this.adapter.f(nextPosition);
                        }
                    } else if (S5.e_2.l(new Integer[]{5, 6, 7}).contains(settingItem1.state)) {
                        settingItem1.state = 5;
                    }
                    // The colours and the callback run even when the state was outside 2–7 and
                    // stayed unchanged, and the callback always gets key 4.
                    this.adapter.applyTextColors(1, this.binding);
                    this.adapter.listener.onSettingChanged(4, settingItem1.state);
                    return;
                }
                return;

            case 1:
                int adapterPosition = this.holder.b();
                if (adapterPosition != -1) {
                    SettingItem settingItem = (SettingItem) this.adapter.u(adapterPosition);
                    if (S5.e_2.l(new Integer[]{2, 3, 4}).contains(settingItem.state)) {
                        settingItem.state = 3;
                        int nextPosition2 = adapterPosition + 1;
                        List currentList2 = this.adapter.W.f;
                        c6.h_2.d("getCurrentList(...)", currentList2);
                        if (nextPosition2 <= S5.e_2.k(currentList2)) {
                            this.adapter.f(nextPosition2);
                        }
                    } else if (S5.e_2.l(new Integer[]{5, 6, 7}).contains(settingItem.state)) {
                        settingItem.state = 6;
                    }
                    this.adapter.applyTextColors(2, this.binding);
                    this.adapter.listener.onSettingChanged(4, settingItem.state);
                    return;
                }
                return;

            default:
                int adapterPosition2 = this.holder.b();
                if (adapterPosition2 != -1) {
                    SettingItem settingItem2 = (SettingItem) this.adapter.u(adapterPosition2);
                    if (S5.e_2.l(new Integer[]{2, 3, 4}).contains(settingItem2.state)) {
                        settingItem2.state = 4;
                        int nextPosition3 = adapterPosition2 + 1;
                        List currentList3 = this.adapter.W.f;
                        c6.h_2.d("getCurrentList(...)", currentList3);
                        if (nextPosition3 <= S5.e_2.k(currentList3)) {
                            this.adapter.f(nextPosition3);
                        }
                    } else if (S5.e_2.l(new Integer[]{5, 6, 7}).contains(settingItem2.state)) {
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
