/*
 * Dispatches clicks on the connected-devices screen by mode. Mode 0 logs an event and refreshes
 * the list state, and mode 1 logs one and switches the tabs to the nearby list. Mode 2 calls
 * onReady, mode 3 logs an event and starts a new scan, and any other mode dismisses the info
 * dialog. Mode 1 needs the activity's binding to be non-null, and the last branch needs
 * infoDialog. checkNotNull throws when either is null.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.WhoisConnectedMyWifiActivity;
import bindings.ActivityWhoisConnectedMyWifiBinding;
import app.network.AppUtil;
import kotlin.jvm.internal.Intrinsics;

public final class WhoisConnectedClickListener implements View.OnClickListener {
    public final int mode;
    public final WhoisConnectedMyWifiActivity activity;

    public WhoisConnectedClickListener(WhoisConnectedMyWifiActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AppUtil.logFirebaseEvent(activity, "click_Known_d");
                activity.refreshListState();
                return;
            case 1:
                AppUtil.logFirebaseEvent(activity, "click_unKnown_d");
                ActivityWhoisConnectedMyWifiBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                // Hides the connected tab before showing the nearby one. The connected title gets
                // textColor, while the nearby title and indicator get statusColor.
                binding.connectedRecycler.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the space of the connected tab's underline, so
                // nothing around it shifts.
                binding.connectedIndicator.setVisibility(View.INVISIBLE);
                binding.connectedTitle.setTextColor(activity.textColor);
                binding.nearbyRecycler.setVisibility(View.VISIBLE);
                binding.nearbyIndicator.setVisibility(View.VISIBLE);
                binding.nearbyTitle.setTextColor(activity.statusColor);
                binding.nearbyIndicator.setBackgroundColor(activity.statusColor);
                // For example, a nearbyList of size 3 hides the empty message, while size 0 shows
                // it with the not-connected text.
                if (activity.nearbyList.size() > 0) {
                    binding.emptyText.setVisibility(View.GONE);
                    return;
                }
                binding.emptyText.setVisibility(View.VISIBLE);
                binding.emptyText.setText(activity.getString(R.string.you_are_not_connected_to_any_device));
                return;
            case 2:
                this.activity.onReady();
                return;
            case 3:
                AppUtil.logFirebaseEvent(activity, "refresh_device");
                // The event is logged before the scan starts, so it is recorded even if startScan
                // fails.
                activity.startScan();
                return;
            default:
                Dialog infoDialog = this.activity.infoDialog;
                Intrinsics.checkNotNull(infoDialog);
                infoDialog.dismiss();
                return;
        }
    }
}
