/*
 * Static only, with a private constructor so it is never instantiated. Either grant is enough:
 * fine location is checked first, and coarse only when fine is missing, through the
 * short-circuiting ||.
 */
package helpers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Whether the app may read the location (fine or coarse), which the Wi-Fi scan and the map need.
 */
public final class LocationPermission {
    private LocationPermission() {
    }

    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
