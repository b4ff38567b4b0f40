/*
 * Serves as two callbacks for MainActivity. As an ItemListener, it stores a chosen index in
 * activity.lastIndex. As the permission result callback, it reads the static
 * NotificationHelper.permissionState to decide the next step. State 33 is the first stage and
 * state 11 the follow-up coarse location request. Any other state ignores the result.
 */
package app.mainscreen;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import callbacks.ItemListener;
import app.notification.NotificationHelper;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;

public final class PermissionResultHandler implements ActivityResultCallback<Boolean>, ItemListener {
    public final MainActivity activity;

    public PermissionResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index, Object value) {
        // The value argument is ignored and only the index is kept.
        activity.lastIndex = index;
    }

    @Override
    public void onActivityResult(Boolean value) {
        // Unboxing a null result throws a NullPointerException.
        boolean granted = value;
        int state = NotificationHelper.permissionState;
        MainActivity activity = this.activity;
        // Continues the location permission flow according to the stored request state.
        if (state == 33) {
            // Example: state 33, granted, coarse location not held and no rationale needed leads
            // to state 11 and a coarse location request. If that request is later granted in state
            // 11, fetchLastLocation runs.
            if (granted) {
                if (ContextCompat.checkSelfPermission(
                        activity.getContext(), "android.permission.ACCESS_COARSE_LOCATION")
                        == PackageManager.PERMISSION_GRANTED) {
                    activity.fetchLastLocation();
                } else {
                    Activity host = activity.getContext();

                    String permission = "android.permission.ACCESS_COARSE_LOCATION";
                    if (ActivityCompat.shouldShowRequestPermissionRationale(host, permission)) {
                        // When a rationale should be shown, app settings are opened instead of
                        // asking again.
                        NotificationHelper.openAppSettings(host);
                    } else {
                        // The state is changed before the launch so that a result handled here
                        // next takes the 11 branch.
                        NotificationHelper.permissionState = 11;
                        activity.locationSettingsLauncher.launch(permission);
                    }
                }
            } else {
                NotificationHelper.openAppSettings(activity.getContext());
            }
        } else if (state == 11) {
            if (granted) {
                activity.fetchLastLocation();
            } else {
                NotificationHelper.openAppSettings(activity.getContext());
            }
        }
    }
}
