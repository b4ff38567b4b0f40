package app.listeners;

import android.os.Handler;
import android.os.Looper;


import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SettingsActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import app.model.ColorItem;
import callbacks.ItemListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class serves both as a result callback, selected by kind, and as the colour-list item
 * listener.
 */
public final class SettingsCallback implements ActivityResultCallback, ItemListener {

    public final int kind;
    public final SettingsActivity activity;

    public SettingsCallback(int kind, SettingsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position, Object item) {
        // The item must be a ColorItem, or the cast throws. Only the position is kept;
        // ThemeDialogClickListener later checks it against -1.
        ColorItem selected = (ColorItem) item;
        activity.selectedIndex = position;
    }

    @Override
    public void onActivityResult(Object result) {
        SettingsActivity settingsActivity = this.activity;
        switch (kind) {
            case 0:
                ActivityResult folderResult = (ActivityResult) result;
                int i = SettingsActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(folderResult, "it");
                // The task is delayed by 500 ms on the main looper. Kind 0 posts task variant 0,
                // while kind 3 posts variant 1.
                new Handler(Looper.getMainLooper()).postDelayed(new NotificationPermissionTask(0, settingsActivity), 500L);
                break;

            // This case covers kind 1 and any value other than 0, 2 and 3. Its placement among the
            // cases does not change which kinds reach it.
            default:
                ActivityResult dataResult = (ActivityResult) result;
                int j = SettingsActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(dataResult, "result");
                // Only result code -1 (RESULT_OK) hides the premium row, and a failure while
                // hiding it is ignored.
                if (dataResult.getResultCode() == -1) {
                    try {
                        settingsActivity.getBinding().premiumRow.setVisibility(android.view.View.GONE);
                    } catch (Exception ex) {
                    }
                }
                break;

            case 2:
                boolean isGranted = ((Boolean) result).booleanValue();
                int k = SettingsActivity.DEFAULT_MODE;
                // A granted permission needs no further step. Otherwise the H.h_2.f check chooses
                // between access dialog 1 and 2.
                if (isGranted) {
                    settingsActivity.getClass();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(settingsActivity.getContext(),
                        "android.permission.POST_NOTIFICATIONS")) {
                    settingsActivity.showAccessDialog(1);
                } else {
                    settingsActivity.showAccessDialog(2);
                }
                break;

            case 3:
                ActivityResult pathResult = (ActivityResult) result;
                int l = SettingsActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(pathResult, "it");
                new Handler(Looper.getMainLooper()).postDelayed(new NotificationPermissionTask(1, settingsActivity), 500L);
                break;
        }
    }
}
