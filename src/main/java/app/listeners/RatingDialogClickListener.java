/*
 * Handles the rate button of the rating dialog, using the rating that RatingBarListener stored on
 * the same target. A rating of zero shows a toast and leaves the dialog open. A rating of 4 or
 * more dismisses the dialog and opens the app's Play Store page. Anything lower shows the loading
 * text and posts a DialogDismissTask to run one second later. Mode 0 serves SettingsActivity, and
 * other modes serve SettingsFragment.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SettingsActivity;

import app.main.SettingsFragment;

import androidx.appcompat.app.AlertDialog;

import util.ToastUtil;

public final class RatingDialogClickListener implements View.OnClickListener {
    public final Object target;
    public final AlertDialog dialog;
    public final TextView loadingText;
    public final TextView promptText;
    public final int mode;
    public RatingDialogClickListener(Object target, AlertDialog dialog, TextView loadingText, TextView promptText, int mode) {
        this.mode = mode;
        this.target = target;
        this.dialog = dialog;
        this.loadingText = loadingText;
        this.promptText = promptText;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                float rating = settingsActivity.scaleFactor;
                // SettingsMenuCallback resets scaleFactor to 0 before it shows the dialog, so a
                // zero here means no star has been picked yet.
                if (rating == 0.0f) {
                    ToastUtil.showToast(settingsActivity.getContext(), settingsActivity.getString(R.string.please_select_rate_star_msg));
                    return;
                }
                // For example, 4.0 and 4.5 go to the store, while 3.5 falls through to the delayed
                // dismiss.
                if ((double) rating >= 4.0d) {
                    dialog.dismiss();
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + settingsActivity.getContext().getPackageName()));
                    try {
                        // The store page opens only if some activity resolves the intent, and any
                        // exception from starting it is swallowed. The dialog is already dismissed
                        // in both cases.
                        if (intent.resolveActivity(settingsActivity.getContext().getPackageManager()) != null) {
                            settingsActivity.startActivity(intent);
                        }
                    } catch (Exception unused) {
                    }
                    return;
                }
                // Lower ratings show the loading text and hide the prompt (INVISIBLE keeps its
                // space), then dismiss the dialog one second later.
                loadingText.setVisibility(View.VISIBLE);
                promptText.setVisibility(View.INVISIBLE);
                // Handler() with no argument uses the calling thread's looper. onClick runs on the
                // UI thread, so the delayed dismiss also runs there.
                new Handler().postDelayed(new DialogDismissTask(dialog, 0), 1000);
                return;
            default:
                // The fragment path follows the same flow but gets its context from
                // requireActivity(), which throws if the fragment is not attached.
                SettingsFragment settingsFragment = (SettingsFragment) target;
                float fragmentRating = settingsFragment.ratingValue;
                if (fragmentRating == 0.0f) {
                    ToastUtil.showToast(settingsFragment.requireActivity(), settingsFragment.getString(R.string.please_select_rate_star_msg));
                    return;
                }
                if ((double) fragmentRating >= 4.0d) {
                    dialog.dismiss();
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + settingsFragment.requireActivity().getPackageName()));
                    try {
                        if (intent2.resolveActivity(settingsFragment.requireActivity().getPackageManager()) != null) {
                            settingsFragment.startActivity(intent2);
                        }
                    } catch (Exception unused) {
                    }
                    return;
                }
                loadingText.setVisibility(View.VISIBLE);
                promptText.setVisibility(View.INVISIBLE);
                // Binding to the main looper here has the same effect as the no-argument Handler
                // in mode 0.
                new Handler(Looper.getMainLooper()).postDelayed(new DialogDismissTask(dialog, 1), 1000);
                return;
        }
    }
}
