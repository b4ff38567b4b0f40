/*
 * Receives the result of an address lookup and copies the city and country it carries onto the
 * speed test fragment, resetting the fragment's lookup-in-progress flag on every delivery.
 */
package app.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class AddressReceiver extends ResultReceiver {
    public final SpeedTestFragment fragment;

    public AddressReceiver(SpeedTestFragment fragment, Handler handler) {
        super(handler);
        this.fragment = fragment;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle bundle) {
        try {
            // The flag is reset before any check, so it is cleared even when the bundle is null or
            // the result is rejected below.
            this.fragment.addressLookupStarted = false;
            if (bundle == null) {
                return;
            }
            String result = bundle.getString("com.talvovan.fast.speed.test.meter.dph.locationaddress.RESULT_DATA_KEY");
            if (result == null) {
                result = "";
            }
            // Only result code 0 with a non-empty string containing the separator is used, and
            // anything else leaves city and country as they were.
            if (resultCode != 0 || result.isEmpty() || !result.contains("@@@")) {
                return;
            }
            // Result holds the city and the country, separated by "@@@"
            String[] split = result.split("@@@", -1);
            // Extra separators are ignored. With nothing after "@@@", country becomes empty.
            this.fragment.city = split[0];
            this.fragment.country = split[1];
        } catch (Exception e) {
        }
    }
}
