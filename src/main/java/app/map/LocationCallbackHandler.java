/*
 * Handles four kinds of asynchronous result for LocationMapFragment, each through the owner
 * fragment's fields. As a Task completion listener it moves the map camera to the last known
 * location, and as the permission launcher's callback it records a grant, asks again, or opens the
 * app's settings page. As a settings-check success listener it starts location updates, and as a
 * failure listener it shows the system's resolution dialog. Each registration creates its own
 * instance, so only the method for that registration's role runs on a given instance.
 */
package app.map;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.provider.Settings;
import android.os.Looper;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import app.network.AppUtil;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnSuccessListener;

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
            if (location != null) {
                // Zoom 15 is applied together with the move, so one call both centers and zooms; a
                // null result, which the fused client gives when no location is cached, leaves the
                // camera where it is.
                fragment.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15.0f));
            }
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        Boolean granted = (Boolean) result;
        LocationMapFragment fragment = this.owner;
        // Results that arrive after the fragment is detached are dropped.
        if (!fragment.isDetached()) {
            if (granted.booleanValue()) {
                AppUtil.locationPermissionLiveData.setValue(Boolean.TRUE);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                // The rationale case relaunches the same request through permissionLauncher, whose
                // result comes back into this method, so the prompt repeats while the system keeps
                // offering the rationale.
                fragment.permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            } else {
                // Permission permanently denied: open the app's system settings page
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", "com.talvovan.fast.speed.test.meter.dph", null));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The settings page is opened only when some activity resolves the intent;
                // otherwise nothing happens.
                if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
                    fragment.settingsLauncher.launch(intent);
                }
            }
        }
    }

    @Override
    public final void onSuccess(Object response) {
        LocationMapFragment fragment = this.owner;
        try {
            // Either fine or coarse permission is enough to start updates, and a SecurityException
            // leaves them unstarted.
            if (ContextCompat.checkSelfPermission(fragment.activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(fragment.activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Callbacks are delivered on the main looper, so locationCallback runs on the UI
                // thread.
                fragment.locationClient.requestLocationUpdates(fragment.locationRequest, fragment.locationCallback, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        LocationMapFragment fragment = this.owner;
        if (exc instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) exc).startResolutionForResult(fragment.activity, 1);
            } catch (IntentSender.SendIntentException e) {
            }
        }
    }
}
