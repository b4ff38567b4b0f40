package app.main;

import android.os.WorkSource;
import android.view.View;

import com.google.android.gms.internal.ads.cu;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

import app.map.LocationMapFragment;
import u2.B_2;

/**
 * Mode 0 only asks for permission. Other modes also ask the user to turn on the location service
 * once permission is held.
 */
public final class LocationClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeFragment fragment;

    public LocationClickListener(HomeFragment homeFragment, int n) {
        this.mode = n;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        switch (mode) {
            case 0:
                if (!z1.a_2.g(homeFragment.T())) {
                    homeFragment.checkPermission();
                }
                return;
            default:
                if (!z1.a_2.g(homeFragment.T())) {
                    homeFragment.checkPermission();
                } else if (!LocationMapFragment.isLocationEnabled(homeFragment.T())) {
                    // High-accuracy request with a one second interval
                    B_2.a("intervalMillis must be greater than or equal to 0", 1000L >= 0L);
                    N2.j.a(100);
                    // The -1 sentinels always take the first branch, so the minimum interval,
                    // maximum delay and maximum age are all 1000 ms.
                    long minUpdateIntervalMillis = -1L == -1L ? 1000L : Math.min(-1L, 1000L);
                    long maxUpdateDelayMillis = Math.max(0L, 1000L);
                    long maxUpdateAgeMillis = -1L == -1L ? 1000L : -1L;
                    WorkSource workSource = new WorkSource(null);
                    LocationRequest locationRequest = new LocationRequest(100, 1000L, minUpdateIntervalMillis,
                            maxUpdateDelayMillis, Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, 1000.0F, true,
                            maxUpdateAgeMillis, 0, 0, false, workSource, null);
                    ArrayList arrayList = new ArrayList();
                    arrayList.add((Object)locationRequest);
                    i.h_2 activity = homeFragment.T();
                    int apiValue = N2.c_2.a;
                    s2.a_2 noOptions = s2.b_2.a;
                    s2.d_2 settings = s2.d_2.b;
                    cu api = J2.a_2.c0;
                    // Checks the device settings against this single request.
                    X2.n_2 task = new J2.d_2(activity, activity, api, noOptions, settings).e(new N2.d_2(arrayList, true, false));
                    // Mode 3 falls to the default branch of f, so a passing check refreshes the
                    // UI. A failing check reaches p, which launches the resolution.
                    task.d(homeFragment.T(), new LocationResultHandler(homeFragment, 3));
                }
                return;
        }
    }
}
