/*
 * Handles clicks on the device detail screen by mode. Mode 0 closes the screen and hands
 * changeList back to the caller, and mode 1 opens router settings for the device's ip extra. Any
 * other mode flips the device's stored "0"/"1" flag and restyles its label and background. The
 * device is keyed in prefs by the mac extra, and the changeList set by the toggle is what mode 0
 * later reports.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.RouterSettingActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UsingWifiDetailActivity;

public final class UsingWifiClickListener implements View.OnClickListener {
    public final int mode;
    public final UsingWifiDetailActivity activity;

    public UsingWifiClickListener(UsingWifiDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Intent intent = new Intent();
                // changeList tells the caller whether any toggle happened while this screen was
                // open.
                intent.putExtra("changeList", activity.changeList);
                // The result is set before finish so the caller receives it when this screen
                // closes.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            case 1:
                Intent routerIntent = new Intent(activity.context, RouterSettingActivity.class);
                // The ip extra is passed through unchanged; if the key is absent, Bundle.getString
                // gives null and the router screen gets a null extra.
                routerIntent.putExtra("ip", activity.extras.getString("ip"));
                activity.startActivity(routerIntent);
                return;
            default:
                // Set on every toggle and never cleared here. Toggling twice restores the stored
                // value, yet changeList stays true.
                activity.changeList = true;
                // Toggle the stored flag of this device between "0" and "1"
                if (activity.getPrefs().getString(activity.extras.getString("mac")).equals("0")) {
                    // getString must not return null here, because equals is called on its result.
                    // Any stored value other than "0" is treated as set and flipped back to "0".
                    activity.getPrefs().putString(activity.extras.getString("mac"), "1");
                    ((TextView) activity.views.deviceTypeText).setText(activity.getString(R.string.nearby_devices));
                    ((RelativeLayout) activity.views.deviceTypeLayout).setBackground(ContextCompat.getDrawable(activity.context, R.drawable.bg_unknown_device));
                } else {
                    // Mirror of the branch above: stores "0" and shows the connected-devices text
                    // with the known-device background.
                    activity.getPrefs().putString(activity.extras.getString("mac"), "0");
                    ((TextView) activity.views.deviceTypeText).setText(activity.getString(R.string.connected_devices));
                    ((RelativeLayout) activity.views.deviceTypeLayout).setBackground(ContextCompat.getDrawable(activity.context, R.drawable.bg_known_device));
                }
                return;
        }
    }
}
