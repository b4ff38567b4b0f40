/*
 * Builds a location request and starts a location-settings check. The request uses priority 100, a
 * 1000 ms interval and a 1000 m minimum update distance, and it waits for an accurate fix. The
 * check goes through a settings client bound to the activity, with the requests taken from
 * arrayList, and its result arrives as a task.
 */
package app.main;

import android.os.WorkSource;

import com.google.android.gms.internal.ads.cu;

import u2.B_2;

/** Library internals that R8 inlined into LocationClickListener (play-services-location: LocationRequest.Builder
  with its build(), LocationServices.getSettingsClient, SettingsClient.checkLocationSettings and
  LocationSettingsRequest.Builder): no app code reaches them, so they stay out of the build; the build uses
  new LocationRequest.Builder(100, 1000L)...build() and
  LocationServices.getSettingsClient(activity).checkLocationSettings(...) instead. */
final class LocationClickListenerInternals {

    // new LocationRequest.Builder(100, 1000L).setMinUpdateDistanceMeters(1000.0F).setWaitForAccurateLocation(true).build()
    void inlined1() {
                    // The interval is the constant 1000, so the non-negative condition is always
                    // true and the request is always built.
                    B_2.a("intervalMillis must be greater than or equal to 0", 1000L >= 0L);
                    N2.j.a(100);
                    // The -1 sentinels always take the first branch, so the minimum interval,
                    // maximum delay and maximum age are all 1000 ms.
                    long minUpdateIntervalMillis = -1L == -1L ? 1000L : Math.min(-1L, 1000L);
                    // max(0, 1000) sets the maximum delay to 1000 ms, the same as the interval.
                    long maxUpdateDelayMillis = Math.max(0L, 1000L);
                    long maxUpdateAgeMillis = -1L == -1L ? 1000L : -1L;
                    WorkSource workSource = new WorkSource(null);
                    // 1000.0F and true are the minimum distance and the wait-for-accurate setting.
                    // The remaining limits are passed at their type maximums.
                    LocationRequest locationRequest = new LocationRequest(100, 1000L, minUpdateIntervalMillis,
                            maxUpdateDelayMillis, Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, 1000.0F, true,
                            maxUpdateAgeMillis, 0, 0, false, workSource, null);
    }

    // LocationServices.getSettingsClient(activity).checkLocationSettings(request)
    void inlined2() {
                    int apiValue = N2.c_2.a;
                    s2.a_2 noOptions = s2.b_2.a;
                    s2.d_2 settings = s2.d_2.b;
                    cu api = J2.a_2.c0;
                    // The activity fills both context arguments, and the outcome of the check is
                    // available only through the returned task.
                    X2.n_2 task = new J2.d_2(activity, activity, api, noOptions, settings).e(new N2.d_2(arrayList, true, false));
    }
}
