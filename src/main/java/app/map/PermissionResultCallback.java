/*
 * Responds to location permission results and to failed location settings checks for the Wi-Fi
 * scan fragment. A granted permission is published through the app's permission live data. A
 * denial asks again when a rationale should be shown and otherwise opens the app's settings page.
 * A failed settings check that can be resolved starts the system resolution dialog.
 */
package app.map;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;

import app.network.AppUtil;
import androidx.core.app.ActivityCompat;
import androidx.activity.result.ActivityResultCallback;
import com.google.android.gms.tasks.OnFailureListener;

public final class PermissionResultCallback implements ActivityResultCallback, OnFailureListener {
    public final WifiScanFragment fragment;

    public PermissionResultCallback(WifiScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        // The permission contract delivers a Boolean result, so the cast holds when this is used
        // as that launcher's callback.
        Boolean granted = (Boolean) result;
        WifiScanFragment wifiFragment = this.fragment;
        // Nothing happens once the fragment is detached.
        if (!wifiFragment.isDetached()) {
            if (granted.booleanValue()) {
                // Publishing true lets observers of the permission live data update the screen.
                AppUtil.locationPermissionLiveData.setValue(Boolean.TRUE);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(wifiFragment.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                wifiFragment.permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            } else {
                // Otherwise the app's system details page is opened.
                AppUtil.crashReportingEnabled = true;
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", "com.talvovan.fast.speed.test.meter.dph", null));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The settings intent is launched only when some activity can handle it; otherwise
                // nothing happens.
                if (intent.resolveActivity(wifiFragment.requireActivity().getPackageManager()) != null) {
                    wifiFragment.settingsLauncher.launch(intent);
                }
            }
        }
    }

    @Override
    public void onFailure(Exception exc) {
        WifiScanFragment wifiFragment = this.fragment;
        // Only a resolvable error starts a dialog, with request code 1; other errors, and a
        // failure to send the intent, end without any action.
        if (exc instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) exc).startResolutionForResult(wifiFragment.activity, 1);
                return;
            } catch (IntentSender.SendIntentException unused) {
                return;
            }
        }
    }
}
