/*
 * Click handler for the fragment's two prompt labels, where the mode picks the action. Mode 0 only
 * asks for location permission when it is missing. Any other mode asks for permission first and,
 * once it is held but location is off, runs a location settings check whose result goes to
 * LocationCallbackHandler.
 */
package app.map;

import android.view.View;

import com.google.android.gms.location.LocationServices;



import helpers.LocationPermission;

import com.google.android.gms.location.LocationSettingsRequest;


import com.google.android.gms.tasks.Task;


import java.util.ArrayList;

public final class LocationClickListener implements View.OnClickListener {
    public final int mode;
    public final LocationMapFragment owner;

    public LocationClickListener(LocationMapFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        LocationMapFragment fragment = owner;
        switch (mode) {
            case 0:
                if (!LocationPermission.hasLocationPermission(fragment.requireActivity())) {
                    fragment.requestLocationPermission();
                    return;
                }
                return;
            default:
                if (!LocationPermission.hasLocationPermission(fragment.requireActivity())) {
                    fragment.requestLocationPermission();
                    return;
                } else if (!LocationMapFragment.isLocationEnabled(fragment.requireActivity())) {
                    // Ask the system to check the location settings for the current request
                    ArrayList requests = new ArrayList();
                    // Before onViewCreated sets locationRequest the list stays empty and the check
                    // runs with no requests.
                    if (fragment.locationRequest != null) {
                        requests.add(fragment.locationRequest);
                    }
                    Task task = LocationServices.getSettingsClient(fragment.activity).checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build());
                    // Separate handler instances are used: success starts location updates,
                    // failure may show the system dialog to turn location on, and both listeners
                    // are tied to the activity's lifecycle.
                    task.addOnSuccessListener(fragment.activity, new LocationCallbackHandler(fragment));
                    task.addOnFailureListener(fragment.activity, new LocationCallbackHandler(fragment));
                    return;
                } else {
                    return;
                }
        }
    }
}
