// Stand-in for com.google.android.gms.location.LocationCallback (play-services-location), which is not served
// here: receives the updates asked for with FusedLocationProviderClient.requestLocationUpdates.
package com.google.android.gms.location;

public abstract class LocationCallback {
    /**
     * The real class also has onLocationAvailability, which this stub lacks.
     */
    public void onLocationResult(LocationResult result) {
    }
}
