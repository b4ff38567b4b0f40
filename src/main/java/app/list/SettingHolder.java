/*
 * Wires every control of one settings row: the root view to ClickDispatcher (code 4), the three
 * option labels to SpeedOptionClickListener with indexes 0, 1 and 2, and the switch to
 * SwitchCheckListener. Each listener gets this holder and reads its current adapter position when
 * it fires, so a listener set once stays correct after the row is rebound to other data.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import app.mainscreen.ClickDispatcher;
import settingbinding.SettingItemBinding;

public final class SettingHolder extends RecyclerView.ViewHolder {

    public final SettingItemBinding binding;

    public SettingHolder(SettingsAdapter settingsAdapter, SettingItemBinding settingItemBinding) {
        super(settingItemBinding.root);
        binding = settingItemBinding;

        settingItemBinding.root.setOnClickListener(new ClickDispatcher(this, 4, settingsAdapter));

        settingItemBinding.option1.setOnClickListener(new SpeedOptionClickListener(this, settingsAdapter, settingItemBinding, 0));
        settingItemBinding.option2.setOnClickListener(new SpeedOptionClickListener(this, settingsAdapter, settingItemBinding, 1));
        settingItemBinding.option3.setOnClickListener(new SpeedOptionClickListener(this, settingsAdapter, settingItemBinding, 2));
        settingItemBinding.toggle.setOnCheckedChangeListener(new SwitchCheckListener(this, settingsAdapter));
    }

}
