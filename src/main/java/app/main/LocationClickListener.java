package app.main;

import android.view.View;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

import app.map.LocationMapFragment;
import androidx.fragment.app.FragmentActivity;
import helpers.LocationPermission;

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
                if (!LocationPermission.hasLocationPermission(homeFragment.requireActivity())) {
                    homeFragment.checkPermission();
                }
                return;
            default:
                if (!LocationPermission.hasLocationPermission(homeFragment.requireActivity())) {
                    homeFragment.checkPermission();
                } else if (!LocationMapFragment.isLocationEnabled(homeFragment.requireActivity())) {
                    // High-accuracy request with a one second interval
                    LocationRequest locationRequest = new LocationRequest.Builder(100, 1000L).setMinUpdateDistanceMeters(1000.0F).setWaitForAccurateLocation(true).build();
                    ArrayList arrayList = new ArrayList();
                    arrayList.add((Object)locationRequest);
                    FragmentActivity activity = homeFragment.requireActivity();
                    // Checks the device settings against this single request.
                    Task task = LocationServices.getSettingsClient(activity).checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(arrayList).setAlwaysShow(true).build());
                    // Mode 3 falls to the default branch of f, so a passing check refreshes the
                    // UI. A failing check reaches p, which launches the resolution.
                    task.addOnFailureListener(homeFragment.requireActivity(), new LocationResultHandler(homeFragment, 3));
                }
                return;
        }
    }
}
