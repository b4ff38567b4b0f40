package app.main;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.IntentSenderRequest;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Each instance serves one result source, chosen by mode: 0 for the location-enable resolution, 1
 * for the fine-location permission request, and any other mode only refreshes the UI.
 */
public final class LocationResultHandler implements ActivityResultCallback, OnFailureListener {
    public final int mode;
    public final HomeFragment fragment;

    public LocationResultHandler(HomeFragment homeFragment, int n) {
        this.mode = n;
        this.fragment = homeFragment;
    }

    /**
     * Called when the location-settings check fails. Only a resolvable failure starts its
     * resolution intent; any other failure is dropped without feedback.
     */
    @Override
    public void onFailure(Exception exception) {
        HomeFragment homeFragment = this.fragment;
        if (exception instanceof ResolvableApiException) {
            IntentSender intentSender = ((ResolvableApiException) exception).getResolution().getIntentSender();
            homeFragment.enableLocationLauncher.launch(new IntentSenderRequest.Builder(intentSender).build());
        }
    }

    @Override
    public void onActivityResult(Object object) {
        HomeFragment homeFragment = this.fragment;
        switch (mode) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) object;
                try {
                    int resultCode = activityResult.getResultCode();
                    // -1 is RESULT_OK and 0 is RESULT_CANCELED. Any other code changes nothing,
                    // and errors are swallowed so a missing binding cannot crash the callback.
                    if (resultCode == -1) {
                        homeFragment.updateUi();
                    } else if (resultCode == 0) {
                        ((ConstraintLayout) homeFragment.binding.locationHintLayout).setVisibility(0);
                    }
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 1: {
                boolean granted = (Boolean) object;
                // While t0 is set, the permission result is ignored in every case.
                if (!homeFragment.isDetached()) {
                    if (granted) {
                        homeFragment.updateUi();
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(homeFragment.requireActivity(), "android.permission.ACCESS_FINE_LOCATION")) {
                        homeFragment.permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
                    } else {
                        // Permission permanently denied: send the user to the app's settings page
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", "com.talvovan.fast.speed.test.meter.dph", null));
                        // 32768 is FLAG_ACTIVITY_CLEAR_TASK.
                        intent.setFlags(32768);
                        // Without this check, a device with no settings screen would throw
                        // ActivityNotFoundException.
                        if (intent.resolveActivity(homeFragment.requireActivity().getPackageManager()) != null) {
                            homeFragment.settingsLauncher.launch(intent);
                        }
                    }
                }
                return;
            }
            default: {
                homeFragment.updateUi();
                return;
            }
        }
    }
}
