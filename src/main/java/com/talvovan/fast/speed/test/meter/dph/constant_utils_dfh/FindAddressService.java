/*
 * Reverse-geocodes one Location on the IntentService worker thread and reports the outcome through
 * a ResultReceiver taken from the intent. On success it sends code 0 with the first address's
 * locality and country name joined by "@@@". On failure it sends code 1 with a message. Both cases
 * use the same RESULT_DATA_KEY bundle key.
 */
package com.talvovan.fast.speed.test.meter.dph.constant_utils_dfh;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class FindAddressService extends IntentService {
    public ResultReceiver resultReceiver;

    public FindAddressService() {
        // The name is used for the service's worker thread.
        super("FetchAddressIntentService");
    }

    @Override // android.app.IntentService
    public final void onHandleIntent(Intent intent) {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            // With no intent there is no receiver to reply to, so the call ends without sending
            // anything.
            if (intent == null) {
                return;
            }
            this.resultReceiver = intent.getParcelableExtra("com.talvovan.fast.speed.test.meter.dph.locationaddress.RECEIVER");
            ResultReceiver resultReceiver = this.resultReceiver;
            if (resultReceiver == null) {
                return;
            }
            String errorMessage = "";
            // If the location extra is absent, location is null and the next call throws
            // NullPointerException, which the outer catch swallows, so nothing is sent.
            Location location = intent.getParcelableExtra("com.talvovan.fast.speed.test.meter.dph.locationaddress.LOCATION_DATA_EXTRA");
            List<Address> addresses = null;
            try {
                // Only one result is requested, and only that first address is used below.
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (IOException unused) {
                errorMessage = "Service not available";
            } catch (IllegalArgumentException unused2) {
                errorMessage = "Invalid lat long used";
            }
            // errorMessage stays empty when no exception occurred, so an empty or null list with no error
            // sends "Address not found".
            if (addresses == null || addresses.size() == 0) {
                String message = errorMessage.isEmpty() ? "Address not found" : errorMessage;
                Bundle bundle = new Bundle();
                bundle.putString("com.talvovan.fast.speed.test.meter.dph.locationaddress.RESULT_DATA_KEY", message);
                resultReceiver.send(1, bundle);
                return;
            }
            Address address = addresses.get(0);
            // For example, a locality "Springfield" and country "Freedonia" give
            // "Springfield@@@Freedonia". A null locality or country is concatenated as the text
            // "null".
            String addressText = address.getLocality() + "@@@" + address.getCountryName();
            Bundle bundle = new Bundle();
            bundle.putString("com.talvovan.fast.speed.test.meter.dph.locationaddress.RESULT_DATA_KEY", addressText);
            resultReceiver.send(0, bundle);
        } catch (Exception e) {
            // Failures are ignored; no result is delivered.
        }
    }

}
