package app.listeners;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;

import app.callbacks.CompletionListener;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode only affects onActivityResult: mode 1 handles a result and any other mode re-checks for an update. The
 * completion, cancel and failure callbacks ignore mode.
 */
public final class SplashCallback implements OnFailureListener, ActivityResultCallback<ActivityResult>, CompletionListener, OnCanceledListener {
    public final SplashActivity activity;
    public final int mode;
    public SplashCallback(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (mode) {
            case 1:
                Intrinsics.checkNotNullParameter(result, "result");
                int resultCode = result.getResultCode();
                // Result codes 0 and 1 both continue to setupBackground. Any other value leaves the
                // splash without going on.
                if (resultCode != 0) {
                    if (resultCode == 1) {
                        activity.setupBackground();
                        return;
                    }
                    return;
                }
                activity.setupBackground();
                return;
            default:
                activity.checkForUpdate(true);
                return;
        }
    }

    @Override
    public final void onComplete() {
        activity.proceedToMain();
    }

    @Override
    public final void onCanceled() {
        activity.setupBackground();
    }

    /**
     * A failure falls back to the same path as a cancel.
     */
    @Override
    public final void onFailure(Exception exc) {
        activity.setupBackground();
    }
}
