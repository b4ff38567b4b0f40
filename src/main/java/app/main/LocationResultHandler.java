/*
 * Sends location-related outcomes back into the home fragment. As a failure listener, it turns a
 * resolvable settings-check failure into an intent-sender request on enableLocationLauncher. As a
 * result callback, mode 0 handles the enable-location dialog, mode 1 handles the fine-location
 * permission result, and any other mode just calls updateUi.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.IntentSenderRequest;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

public final class LocationResultHandler implements ActivityResultCallback, OnFailureListener {
    public final int mode;
    public final HomeFragment fragment;

    public LocationResultHandler(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception exception) {
        // Failures that cannot be resolved are dropped, so the button press then has no visible
        // effect.
        if (exception instanceof ResolvableApiException) {
            IntentSender intentSender = ((ResolvableApiException) exception).getResolution().getIntentSender();
            // The dialog's result comes back to the handler registered with this launcher, which
            // is mode 0.
            fragment.enableLocationLauncher.launch(new IntentSenderRequest.Builder(intentSender).build());
        }
    }

    @Override
    public void onActivityResult(Object object) {
        switch (mode) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) object;
                try {
                    int resultCode = activityResult.getResultCode();
                    // Any other code changes nothing, and errors are swallowed so a missing binding
                    // cannot crash the callback.
                    if (resultCode == Activity.RESULT_OK) {
                        fragment.updateUi();
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        // Cancelling the dialog reveals the location hint. The other layouts keep
                        // whatever state updateUi last set.
                        fragment.binding.locationHintLayout.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 1: {
                // Unboxing relies on the RequestPermission contract, whose result is a non-null
                // Boolean.
                boolean granted = (Boolean) object;
                // While the fragment is detached, the permission result is ignored in every case.
                if (!fragment.isDetached()) {
                    if (granted) {
                        fragment.updateUi();
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), "android.permission.ACCESS_FINE_LOCATION")) {
                        // After a plain denial, the rationale check is true and the same request
                        // is launched again at once, with no rationale shown in between.
                        fragment.permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
                    } else {
                        // Permission permanently denied: send the user to the app's settings page
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // The package name is a string literal rather than one read from the
                        // context.
                        intent.setData(Uri.fromParts("package", "com.talvovan.fast.speed.test.meter.dph", null));
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // resolveActivity returns null when no settings screen matches, and in
                        // that case nothing is launched.
                        if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
                            // Its return goes to mode 2, which falls to default and calls
                            // updateUi.
                            fragment.settingsLauncher.launch(intent);
                        }
                    }
                }
                return;
            }
            default: {
                fragment.updateUi();
                return;
            }
        }
    }
}
