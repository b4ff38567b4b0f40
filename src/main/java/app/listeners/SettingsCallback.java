/*
 * Receives both list selections and activity results for SettingsActivity. onItemSelected only
 * records the chosen position, while onActivityResult branches on the kind given at construction.
 * Kinds 0 and 3 post a NotificationPermissionTask half a second later, kind 2 treats the result as
 * a permission grant flag, and every other kind hides the premium row after a successful result.
 */
package app.listeners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SettingsActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import callbacks.ItemListener;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsCallback implements ActivityResultCallback, ItemListener {

    /**
     * Picks the onActivityResult branch; onItemSelected ignores it.
     */
    public final int kind;
    public final SettingsActivity activity;

    public SettingsCallback(int kind, SettingsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position, Object item) {
        // Only the position is kept; ThemeDialogClickListener later checks it against -1.
        activity.selectedIndex = position;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                ActivityResult folderResult = (ActivityResult) result;
                // Only the null check touches the result; its code and data are never read.
                Intrinsics.checkNotNullParameter(folderResult, "it");
                // The task runs 500 ms later on the main looper; this branch passes code 0, while
                // kind 3 passes code 1.
                new Handler(Looper.getMainLooper()).postDelayed(new NotificationPermissionTask(0, activity), 500L);
                break;

            // Although written before case 2, default only matches kinds other than 0, 2 and 3,
            // because Java matches case labels regardless of their order.
            default:
                ActivityResult dataResult = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(dataResult, "result");
                // Only RESULT_OK hides the premium row, and a failure while hiding it is ignored.
                if (dataResult.getResultCode() == Activity.RESULT_OK) {
                    try {
                        activity.getBinding().premiumRow.setVisibility(android.view.View.GONE);
                    } catch (Exception ex) {
                    }
                }
                break;

            case 2:
                // Here the result is a Boolean grant flag rather than an ActivityResult, and
                // unboxing a null would throw.
                boolean isGranted = ((Boolean) result).booleanValue();
                // Without the permission, the shouldShowRequestPermissionRationale check chooses
                // between access dialog 1 and 2.
                if (isGranted) {
                    // A granted permission needs no further step.
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity.getContext(),
                        "android.permission.POST_NOTIFICATIONS")) {
                    activity.showAccessDialog(1);
                } else {
                    activity.showAccessDialog(2);
                }
                break;

            case 3:
                ActivityResult pathResult = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(pathResult, "it");
                new Handler(Looper.getMainLooper()).postDelayed(new NotificationPermissionTask(1, activity), 500L);
                break;
        }
    }
}
