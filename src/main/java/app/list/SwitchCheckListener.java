/*
 * Stores a settings switch's position in its SettingItem as 1 (on) or 0 (off) and reports it
 * through the adapter's listener. The setting code is chosen from the row position and the Android
 * version.
 */
package app.list;

import android.os.Build;
import android.util.Log;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import models.SettingItem;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingHolder holder;
    public final SettingsAdapter adapter;

    public SwitchCheckListener(SettingHolder settingHolder, SettingsAdapter settingsAdapter) {
        holder = settingHolder;
        adapter = settingsAdapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int adapterPosition = holder.getBindingAdapterPosition();
        if (adapterPosition != RecyclerView.NO_POSITION) {
            SettingItem settingItem = (SettingItem) adapter.getItem(adapterPosition);
            // Outside display mode 1 a change is ignored and the item's state is left as it was.
            if (adapter.displayMode == 1) {
                // setChecked in SettingsAdapter.onBindViewHolder also triggers this listener when
                // the checked state changes, so binding a row can report its stored state again.
                settingItem.state = isChecked ? 1 : 0;
                Log.d("ttt", "position: " + adapterPosition + " isOn: " + (isChecked ? 1 : 0));
                // Above Android 10 (API 29), rows 0 and 1 report codes 1 and 2; on API 29 and
                // below, rows 1 and 2 do. For example, on API 30 toggling row 1 calls
                // onSettingChanged(2, state). Other rows update state but report nothing.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    if (adapterPosition != 0) {
                        if (adapterPosition == 1) {
                            adapter.listener.onSettingChanged(2, settingItem.state);
                        }
                    } else {
                        adapter.listener.onSettingChanged(1, settingItem.state);
                    }
                } else if (adapterPosition != 1) {
                    if (adapterPosition == 2) {
                        adapter.listener.onSettingChanged(2, settingItem.state);
                    }
                } else {
                    adapter.listener.onSettingChanged(1, settingItem.state);
                }
            }
        }
    }

}
