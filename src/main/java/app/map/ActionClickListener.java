/*
 * Handles clicks on the two buttons of the Wi-Fi scan screen, with the mode chosen when the
 * listener is built. Mode 0 asks for location permission if it is missing. Any other mode also
 * asks for permission first. When permission is held but location is off, it starts a location
 * settings check with the fragment's location request, and a failure is passed to
 * PermissionResultCallback, which can show the system's resolution dialog.
 */
package app.map;

import android.view.View;

import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;

import callbacks.MultiCallback;
import helpers.LocationPermission;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.Task;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 is used for the permission button and 1 for the location button; any value other than 0
     * behaves like 1.
     */
    public final int mode;
    public final WifiScanFragment fragment;

    public ActionClickListener(WifiScanFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        WifiScanFragment wifiFragment = this.fragment;
        switch (mode) {
            case 0:
                // When permission is already held, mode 0 does nothing.
                if (!LocationPermission.hasLocationPermission(wifiFragment.requireActivity())) {
                    wifiFragment.requestLocationPermission();
                    break;
                }
                break;
            default:
                if (!LocationPermission.hasLocationPermission(wifiFragment.requireActivity())) {
                    wifiFragment.requestLocationPermission();
                } else if (!WifiScanFragment.isLocationEnabled(wifiFragment.requireActivity())) {
                    // The list stays empty if onViewCreated never stored a location request, and
                    // the settings check then runs with no requests.
                    ArrayList requests = new ArrayList();
                    if (wifiFragment.locationRequest != null) {
                        requests.add(wifiFragment.locationRequest);
                    }
                    Task task = LocationServices.getSettingsClient(wifiFragment.activity).checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build());
                    // The completion listener runs on the main executor and is tracked against the
                    // activity's lifecycle; a task that has already finished still reaches it.
                    task.addOnCompleteListener(wifiFragment.activity, new MultiCallback(13));
                    // On failure, PermissionResultCallback.onFailure can start the resolution
                    // dialog, for example to turn location on.
                    task.addOnFailureListener(wifiFragment.activity, new PermissionResultCallback(wifiFragment));
                    return;
                }
                break;
        }
    }
}
