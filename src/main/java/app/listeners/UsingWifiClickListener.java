package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.RouterSettingActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UsingWifiDetailActivity;

/**
 * Mode 0 returns a result and closes, mode 1 opens router settings for this device's address, and
 * any other value toggles the device's stored flag.
 */
public final class UsingWifiClickListener implements View.OnClickListener {
    public final int mode;
    public final UsingWifiDetailActivity activity;

    public UsingWifiClickListener(UsingWifiDetailActivity usingWifiDetailActivity, int i) {
        this.mode = i;
        this.activity = usingWifiDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UsingWifiDetailActivity usingWifiDetailActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = UsingWifiDetailActivity.INITIAL_VALUE;
                Intent intent = new Intent();
                // changeList tells the caller whether any toggle happened while this screen was
                // open. The result code -1 is RESULT_OK.
                intent.putExtra("changeList", usingWifiDetailActivity.changeList);
                usingWifiDetailActivity.setResult(-1, intent);
                usingWifiDetailActivity.finish();
                return;
            case 1:
                int i2 = UsingWifiDetailActivity.INITIAL_VALUE;
                Intent intent2 = new Intent(usingWifiDetailActivity.context, RouterSettingActivity.class);
                intent2.putExtra("ip", usingWifiDetailActivity.extras.getString("ip"));
                usingWifiDetailActivity.startActivity(intent2);
                return;
            default:
                // This is set before the toggle, so a device toggled twice still reports a change
                // on close.
                usingWifiDetailActivity.changeList = true;
                // Toggle the stored flag of this device between "0" and "1"
                if (usingWifiDetailActivity.getPrefs().getString(usingWifiDetailActivity.extras.getString("mac")).equals("0")) {
                    // getValue must not return null here, because equals is called on its result.
                    // Any stored value other than "0" is treated as set and flipped back to "0".
                    usingWifiDetailActivity.getPrefs().putString(usingWifiDetailActivity.extras.getString("mac"), "1");
                    ((TextView) usingWifiDetailActivity.views.deviceTypeText).setText(usingWifiDetailActivity.getString(2131952095));
                    ((RelativeLayout) usingWifiDetailActivity.views.deviceTypeLayout).setBackground(ContextCompat.getDrawable(usingWifiDetailActivity.context, 2131230889));
                } else {
                    usingWifiDetailActivity.getPrefs().putString(usingWifiDetailActivity.extras.getString("mac"), "0");
                    ((TextView) usingWifiDetailActivity.views.deviceTypeText).setText(usingWifiDetailActivity.getString(2131951805));
                    ((RelativeLayout) usingWifiDetailActivity.views.deviceTypeLayout).setBackground(ContextCompat.getDrawable(usingWifiDetailActivity.context, 2131230884));
                }
                return;
        }
    }
}
