package app.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import callbacks.ItemListener;
import app.network.AppUtil;

/**
 * Mode 0 sets the crash-reporting flag and runs DelayedTask mode 1 after 500 ms. Mode 2 runs
 * DelayedTask mode 0 after 500 ms. Mode 3 hides the premium row on RESULT_OK. All other modes do
 * nothing. As the colour list's item listener (mode 1) it records the chosen position.
 */
public final class ActivityResultHandler implements ActivityResultCallback, ItemListener {
    public final int mode;
    public final SettingsFragment fragment;

    public ActivityResultHandler(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Stores the chosen position for DialogClickListener. The item object is ignored.
     */
    @Override
    public void onItemSelected(int position, Object item) {
        this.fragment.selectedIndex = position;
    }

    @Override
    public void onActivityResult(Object object) {
        switch (mode) {
            case 0: {
                AppUtil.crashReportingEnabled = true;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(fragment, 1), 500L);
                return;
            }
            case 2: {
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(fragment, 0), 500L);
                return;
            }
            case 3: {
                ActivityResult activityResult = (ActivityResult) object;
                // Only RESULT_OK hides the layout. Any other result leaves it visible.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    try {
                        fragment.binding.premiumRow.setVisibility(View.GONE);
                    }
                    catch (Exception exception) {
                    }
                }
                return;
            }
            default:
                // A granted permission needs no further action here
                return;
        }
    }
}
