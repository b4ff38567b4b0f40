// Stand-in for com.google.android.gms.location.LocationSettingsStatusCodes (play-services-location), which is
// not served here: status codes of a failed location settings check.
package com.google.android.gms.location;

public final class LocationSettingsStatusCodes {
    /** The settings can be fixed by the user: the ResolvableApiException carries the resolution. */
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
