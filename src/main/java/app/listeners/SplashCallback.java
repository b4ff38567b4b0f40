package app.listeners;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;

import app.callbacks.CompletionListener;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode only affects f: mode 1 handles a result and any other mode re-checks for an update. The
 * completion, cancel and failure callbacks ignore mode.
 */
public final class SplashCallback implements OnFailureListener, ActivityResultCallback<ActivityResult>, CompletionListener, OnCanceledListener {
    public final SplashActivity activity;
    public final int mode;
    public SplashCallback(SplashActivity splashActivity, int i) {
        this.mode = i;
        this.activity = splashActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        SplashActivity splashActivity = activity;
        int i = mode;
        ActivityResult result = (ActivityResult) obj;
        switch (i) {
            case 1:
                int i2 = SplashActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(result, "result");
                int i4 = result.getResultCode();
                // U values 0 and 1 both continue to setupBackground. Any other value leaves the
                // splash without going on.
                if (i4 != 0) {
                    if (i4 == 1) {
                        splashActivity.setupBackground();
                        return;
                    }
                    return;
                }
                splashActivity.setupBackground();
                return;
            default:
                int i5 = SplashActivity.DEFAULT_FLAG;
                splashActivity.checkForUpdate(true);
                return;
        }
    }

    @Override
    public final void onComplete() {
        int i = SplashActivity.DEFAULT_FLAG;
        activity.proceedToMain();
    }

    @Override
    public final void onCanceled() {
        int i = SplashActivity.DEFAULT_FLAG;
        activity.setupBackground();
    }

    /**
     * A failure falls back to the same path as a cancel.
     */
    @Override
    public final void onFailure(Exception exc) {
        int i = SplashActivity.DEFAULT_FLAG;
        activity.setupBackground();
    }
}
