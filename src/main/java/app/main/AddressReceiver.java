package app.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class AddressReceiver extends ResultReceiver {
    public final SpeedTestFragment activity;

    public AddressReceiver(SpeedTestFragment speedTestFragment, Handler handler) {
        super(handler);
        this.activity = speedTestFragment;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle bundle) {
        try {
            // This is reset before any check, even when the result is rejected.
            this.activity.resultSaved = false;
            if (bundle == null) {
                return;
            }
            String string = bundle.getString("com.talvovan.fast.speed.test.meter.dph.locationaddress.RESULT_DATA_KEY");
            if (string == null) {
                string = "";
            }
            if (resultCode != 0 || string.isEmpty() || !string.contains("@@@")) {
                return;
            }
            // Result holds two values separated by "@@@"
            String[] split = string.split("@@@", -1);
            // Extra separators are ignored. With nothing after "@@@", carrierName becomes empty.
            this.activity.networkType = split[0];
            this.activity.carrierName = split[1];
        } catch (Exception e) {
        }
    }
}
