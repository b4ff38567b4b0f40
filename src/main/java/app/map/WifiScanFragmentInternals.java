/*
 * Prepares location for a Wi-Fi scan screen. inlined1 sets a location request to priority 100 with
 * a 1000 ms interval, and inlined2 builds a fused location client for the fragment's activity from
 * SpeedTestClient.API with the default options and settings.
 */
package app.map;

import com.google.android.gms.internal.ads.cu;

import apicommon.NetCallbackA;
import apicommon.NetCallbackB;
import apicommon.NetCallbackC;
import locationapi.LocationApi;
import locationapi.LocationPriority;
import locationclient.SpeedTestClient;
import ui.Context2;

/** Library internals that R8 inlined into WifiScanFragment (play-services-location:
  LocationRequest.setPriority/setInterval and LocationServices.getFusedLocationProviderClient): no app code reaches
  them, so they stay out of the build; the build uses LocationRequest.setPriority(100), setInterval(1000L) and
  LocationServices.getFusedLocationProviderClient(activity) instead. */
final class WifiScanFragmentInternals {

    // LocationRequest.setPriority(100), LocationRequest.setInterval(1000L)
    void inlined1() {
            // The order is fixed: priority 100 is validated, then written to U, then q() runs, and
            // only then is the 1000 ms interval set.
            LocationPriority.validate(100);
            locationRequestJ.U = 100;
            locationRequestJ.q();
            locationRequestJ.W = 1000L;
    }

    // LocationServices.getFusedLocationProviderClient(activity)
    void inlined2() {
            Context2 activity = this.activity;
            int apiId = LocationApi.ID;
            NetCallbackA options = NetCallbackB.DEFAULT;
            NetCallbackC settings = NetCallbackC.DEFAULT;
            cu api = SpeedTestClient.API;
            // The activity is passed as both context arguments of the client.
            new SpeedTestClient(
                    activity,
                    activity,
                    api,
                    options,
                    settings);
    }
}
