package app.map;

import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationSettingsResponse;

import app.network.AppUtil;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * One handler class serves several callbacks: the permission launcher, the settings-check success
 * and failure, and the last-location task. Which method fires depends on where the instance is
 * registered.
 */
public final class LocationCallbackHandler implements ActivityResultCallback, OnCompleteListener, OnSuccessListener, OnFailureListener {
    public final LocationMapFragment owner;

    public LocationCallbackHandler(LocationMapFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onComplete(Task task) {
        LocationMapFragment fragment = this.owner;
        if (task.isSuccessful()) {
            Location location = (Location) task.getResult();
            // A null result means there is no last known location, so the camera stays put.
            // Otherwise it moves to that point at zoom 15.
            if (location != null) {
                fragment.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15.0f));
            }
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        Boolean bool = (Boolean) obj;
        LocationMapFragment fragment = this.owner;
        // Results that arrive after the fragment has detached are dropped.
        if (!fragment.isDetached()) {
            if (bool.booleanValue()) {
                AppUtil.locationPermissionLiveData.setValue(Boolean.TRUE);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), "android.permission.ACCESS_FINE_LOCATION")) {
                // A rationale can still be shown, so the user can be asked again.
                fragment.permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
            } else {
                // Permission permanently denied: open the app's system settings page
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", "com.talvovan.fast.speed.test.meter.dph", (String) null));
                // 32768 is FLAG_ACTIVITY_CLEAR_TASK.
                intent.setFlags(32768);
                // The settings page is launched only if some activity resolves the intent, so no
                // launch is attempted when none does.
                if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
                    fragment.settingsLauncher.launch(intent);
                }
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        LocationSettingsResponse locationSettingsResponse = (LocationSettingsResponse) obj;
        LocationMapFragment fragment = this.owner;
        try {
            // 0 is PERMISSION_GRANTED. Either fine or coarse permission is enough to start
            // updates, and a SecurityException leaves them unstarted.
            if (ContextCompat.checkSelfPermission(fragment.activity, "android.permission.ACCESS_FINE_LOCATION") == 0
                    || ContextCompat.checkSelfPermission(fragment.activity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                fragment.locationClient.requestLocationUpdates(fragment.locationRequest, fragment.locationCallback, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        LocationMapFragment fragment = this.owner;
        // Failures of any other kind are ignored, as is a failure to send the resolution intent.
        if (exc instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) exc).startResolutionForResult(fragment.activity, 1);
            } catch (IntentSender.SendIntentException e) {
            }
        }
    }
}
