/*
 * Click handler for the two home-screen buttons. Mode 0 asks for location permission if it is
 * missing. Any other mode does the same, or, when permission is held but location is off, starts a
 * location-settings check whose failure brings up the system dialog to enable location.
 */
package app.main;

import android.view.View;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;

import java.util.ArrayList;

import app.map.LocationMapFragment;
import androidx.fragment.app.FragmentActivity;
import helpers.LocationPermission;

public final class LocationClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeFragment fragment;

    public LocationClickListener(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (!LocationPermission.hasLocationPermission(fragment.requireActivity())) {
                    fragment.checkPermission();
                }
                return;
            default:
                if (!LocationPermission.hasLocationPermission(fragment.requireActivity())) {
                    // With no permission, only the permission request happens, even if location is
                    // also off.
                    fragment.checkPermission();
                } else if (!LocationMapFragment.isLocationEnabled(fragment.requireActivity())) {
                    // High-accuracy request with a one second interval
                    LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L).setMinUpdateDistanceMeters(1000.0F).setWaitForAccurateLocation(true).build();
                    // The request only describes the settings needed for checkLocationSettings,
                    // and no location updates are subscribed from it here. Its minimum update
                    // distance is 1000 metres.
                    ArrayList requests = new ArrayList();
                    requests.add(locationRequest);
                    FragmentActivity activity = fragment.requireActivity();
                    // setAlwaysShow(true) asks that the resolution dialog always be shown. When
                    // settings already match, the check succeeds and nothing else happens, because
                    // no success listener is added.
                    Task task = LocationServices.getSettingsClient(activity).checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build());
                    // A failing check reaches LocationResultHandler.onFailure, which launches the
                    // resolution; as a result callback, mode 3 would only refresh the UI.
                    task.addOnFailureListener(fragment.requireActivity(), new LocationResultHandler(fragment, 3));
                }
                return;
        }
    }
}
