// Stand-in for com.google.android.gms.location.LocationSettingsResponse (play-services-location), which is not
// served here: the success result of SettingsClient.checkLocationSettings.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
