package app.main;

import android.os.Handler;
import android.os.Looper;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import callbacks.ItemListener;
import app.network.AppUtil;

/**
 * Mode 0 sets the crash-reporting flag and runs DelayedTask mode 1 after 500 ms. Mode 2 runs
 * DelayedTask mode 0 after 500 ms. Mode 3 hides layout e on RESULT_OK. All other modes do nothing.
 */
public final class ActivityResultHandler implements ActivityResultCallback, ItemListener {
    public final int mode;
    public final SettingsFragment fragment;

    public ActivityResultHandler(SettingsFragment settingsFragment, int n) {
        this.mode = n;
        this.fragment = settingsFragment;
    }

    /**
     * Stores the chosen position for DialogClickListener. The item object is ignored.
     */
    @Override
    public void onItemSelected(int n, Object object) {
        this.fragment.selectedIndex = n;
    }

    @Override
    public void onActivityResult(Object object) {
        SettingsFragment settingsFragment = this.fragment;
        switch (mode) {
            case 0: {
                AppUtil.crashReportingEnabled = true;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(settingsFragment, 1), 500L);
                return;
            }
            case 2: {
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(settingsFragment, 0), 500L);
                return;
            }
            case 3: {
                ActivityResult activityResult = (ActivityResult) object;
                // Only RESULT_OK hides the layout. Any other result leaves it visible.
                if (activityResult.getResultCode() == -1) {
                    try {
                        settingsFragment.binding.premiumRow.setVisibility(8);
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
