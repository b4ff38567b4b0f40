package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.WhoisConnectedMyWifiActivity;
import bindings.ActivityWhoisConnectedMyWifiBinding;
import app.network.AppUtil;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 shows the known list, mode 1 the unknown list, mode 2 goes back, mode 3 refreshes, and
 * any other value dismisses the info dialog.
 */
public final class WhoisConnectedClickListener implements View.OnClickListener {
    public final int mode;
    public final WhoisConnectedMyWifiActivity activity;

    public WhoisConnectedClickListener(WhoisConnectedMyWifiActivity whoisConnectedMyWifiActivity, int i) {
        this.mode = i;
        this.activity = whoisConnectedMyWifiActivity;
    }

    /**
     * Every branch reads the activity's fields at click time, so the listener holds no view state
     * of its own.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                WhoisConnectedMyWifiActivity whoisConnectedMyWifiActivity = this.activity;
                int i = WhoisConnectedMyWifiActivity.INITIAL_VALUE;
                AppUtil.logFirebaseEvent(whoisConnectedMyWifiActivity, "click_Known_d");
                whoisConnectedMyWifiActivity.refreshListState();
                return;
            case 1:
                WhoisConnectedMyWifiActivity whoisConnectedMyWifiActivity2 = this.activity;
                int i2 = WhoisConnectedMyWifiActivity.INITIAL_VALUE;
                AppUtil.logFirebaseEvent(whoisConnectedMyWifiActivity2, "click_unKnown_d");
                ActivityWhoisConnectedMyWifiBinding activityBinding = whoisConnectedMyWifiActivity2.binding;
                Intrinsics.checkNotNull(activityBinding);
                // The visibility values are View constants: 8 is GONE, 4 is INVISIBLE and 0 is
                // VISIBLE.
                activityBinding.connectedRecycler.setVisibility(8);
                ActivityWhoisConnectedMyWifiBinding activityBinding2 = whoisConnectedMyWifiActivity2.binding;
                Intrinsics.checkNotNull(activityBinding2);
                // INVISIBLE rather than GONE keeps the space of the connected tab's underline, so
                // nothing around it shifts.
                activityBinding2.connectedIndicator.setVisibility(4);
                ActivityWhoisConnectedMyWifiBinding activityBinding3 = whoisConnectedMyWifiActivity2.binding;
                Intrinsics.checkNotNull(activityBinding3);
                activityBinding3.connectedTitle.setTextColor(whoisConnectedMyWifiActivity2.textColor);
                ActivityWhoisConnectedMyWifiBinding activityBinding4 = whoisConnectedMyWifiActivity2.binding;
                Intrinsics.checkNotNull(activityBinding4);
                activityBinding4.nearbyRecycler.setVisibility(0);
                ActivityWhoisConnectedMyWifiBinding activityBinding5 = whoisConnectedMyWifiActivity2.binding;
                Intrinsics.checkNotNull(activityBinding5);
                activityBinding5.nearbyIndicator.setVisibility(0);
                ActivityWhoisConnectedMyWifiBinding activityBinding6 = whoisConnectedMyWifiActivity2.binding;
                Intrinsics.checkNotNull(activityBinding6);
                activityBinding6.nearbyTitle.setTextColor(whoisConnectedMyWifiActivity2.statusColor);
                ActivityWhoisConnectedMyWifiBinding activityBinding7 = whoisConnectedMyWifiActivity2.binding;
                Intrinsics.checkNotNull(activityBinding7);
                activityBinding7.nearbyIndicator.setBackgroundColor(whoisConnectedMyWifiActivity2.statusColor);
                // A non-empty nearbyList hides the empty message and returns early. Only an empty
                // list shows the message and sets its text.
                if (whoisConnectedMyWifiActivity2.nearbyList.size() > 0) {
                    ActivityWhoisConnectedMyWifiBinding activityBinding8 = whoisConnectedMyWifiActivity2.binding;
                    Intrinsics.checkNotNull(activityBinding8);
                    activityBinding8.emptyText.setVisibility(8);
                    return;
                }
                ActivityWhoisConnectedMyWifiBinding activityBinding9 = whoisConnectedMyWifiActivity2.binding;
                Intrinsics.checkNotNull(activityBinding9);
                activityBinding9.emptyText.setVisibility(0);
                ActivityWhoisConnectedMyWifiBinding activityBinding10 = whoisConnectedMyWifiActivity2.binding;
                Intrinsics.checkNotNull(activityBinding10);
                activityBinding10.emptyText.setText(whoisConnectedMyWifiActivity2.getString(2131952093));
                return;
            case 2:
                int i3 = WhoisConnectedMyWifiActivity.INITIAL_VALUE;
                this.activity.onReady();
                return;
            case 3:
                WhoisConnectedMyWifiActivity whoisConnectedMyWifiActivity3 = this.activity;
                int i4 = WhoisConnectedMyWifiActivity.INITIAL_VALUE;
                AppUtil.logFirebaseEvent(whoisConnectedMyWifiActivity3, "refresh_device");
                whoisConnectedMyWifiActivity3.startScan();
                return;
            default:
                // infoDialog must already have been created by the activity before this mode's
                // button can be clicked.
                Dialog infoDialog = this.activity.infoDialog;
                Intrinsics.checkNotNull(infoDialog);
                infoDialog.dismiss();
                return;
        }
    }
}
