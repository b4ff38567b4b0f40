package app.list;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.mainscreen.ClickDispatcher;
import settingbinding.SettingItemBinding;

/**
 * The option and switch listeners are attached once and read the holder's position at tap time, so
 * they stay correct after the holder is rebound.
 */
public final class SettingHolder extends RecyclerView.ViewHolder {

    public final SettingItemBinding binding;

    public SettingHolder(SettingsAdapter settingsAdapter, SettingItemBinding settingItemBinding) {
        super((ConstraintLayout) settingItemBinding.root);
        binding = settingItemBinding;

        ConstraintLayout constraintLayout = (ConstraintLayout) settingItemBinding.root;
        constraintLayout.setOnClickListener(new ClickDispatcher(this, 4, settingsAdapter));

        // Indices 0, 1 and 2 select option1, option2 and option3 in SpeedOptionClickListener.
        SpeedOptionClickListener speedOptionClickListener = new SpeedOptionClickListener(this, settingsAdapter, settingItemBinding, 0);
        ((TextView) settingItemBinding.option1).setOnClickListener(speedOptionClickListener);

        SpeedOptionClickListener speedOptionClickListener1 = new SpeedOptionClickListener(this, settingsAdapter, settingItemBinding, 1);
        ((TextView) settingItemBinding.option2).setOnClickListener(speedOptionClickListener1);

        SpeedOptionClickListener speedOptionClickListener2 = new SpeedOptionClickListener(this, settingsAdapter, settingItemBinding, 2);
        ((TextView) settingItemBinding.option3).setOnClickListener(speedOptionClickListener2);

        SwitchCheckListener switchCheckListener = new SwitchCheckListener(this, settingsAdapter);
        ((SwitchCompat) settingItemBinding.toggle).setOnCheckedChangeListener(switchCheckListener);

    }

}
