/*
 * Routes taps on settings menu items by id and, as an ad callback, resets the theme and restarts
 * the app. Id 0 opens the feedback screen, 1 builds and shows the rate-us dialog, 2 opens a share
 * chooser with the app's store link, and 3 opens the developer's store page. Other ids do nothing.
 * Each handled id logs a Firebase event before acting. onDone stores theme index 0, updates the
 * shared theme color and index, clears AppUtil.runToken, and relaunches MainActivity.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.FeedBackActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SettingsActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import callbacks.SettingChangeListener;
import app.ads.AdCallback;
import app.list.BaseListAdapter;
import app.network.AppUtil;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class SettingsMenuCallback implements SettingChangeListener, AdCallback {
    public final SettingsActivity activity;
    public SettingsMenuCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSettingChanged(int id, int value) {
        // The value argument is never read; only id selects the action.
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    if (id == 3) {
                        AppUtil.logFirebaseEvent(activity.getContext(), "More_App_Click");
                        // Nothing opens when no activity resolves this intent, and exceptions from
                        // starting it are ignored.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                        try {
                            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                                activity.startActivity(intent);
                            }
                        } catch (Exception unused) {
                        }
                    }
                } else {
                    AppUtil.logFirebaseEvent(activity.getContext(), "Share_Click");
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
                    shareIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    // When no app can receive the share intent, this branch does nothing visible.
                    if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(Intent.createChooser(shareIntent, "Share App"));
                    }
                }
            } else {
                AppUtil.logFirebaseEvent(activity.getContext(), "Rate_app_Click");
                // Any exception while inflating, styling or showing the dialog is caught and
                // ignored, so a failure here does not propagate out of onSettingChanged.
                try {
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.rate_us_dialog, null);
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    builder.setView(dialogView);
                    ConstraintLayout constraintLayout = (ConstraintLayout) dialogView.findViewById(R.id.mainLay);
                    Boolean isDarkModeEnabled = activity.getPrefs().isDarkModeEnabled();
                    // Boolean.TRUE.equals treats a null preference as false, so null falls back to
                    // the light background.
                    if (Boolean.TRUE.equals(isDarkModeEnabled)) {
                        constraintLayout.setBackground(ContextCompat.getDrawable(activity.getContext(), R.drawable.layout_rate_dialog_bg_dark));
                    } else {
                        constraintLayout.setBackground(ContextCompat.getDrawable(activity.getContext(), R.drawable.layout_rate_dialog_bg));
                    }
                    TextView rateButton = (TextView) dialogView.findViewById(R.id.btnRateUs);
                    TextView progressText = (TextView) dialogView.findViewById(R.id.progressText);
                    RatingBar ratingBar = (RatingBar) dialogView.findViewById(R.id.ratingBar);
                    builder.setCancelable(true);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // scaleFactor is reset for each new dialog so an earlier rating cannot carry
                    // over. RatingBarListener mode 0 writes this field, and
                    // RatingDialogClickListener mode 0 reads it.
                    activity.scaleFactor = 0.0f;
                    // The rate button is passed in as the prompt text. A low rating therefore
                    // hides the button itself and shows progressText while the one-second dismiss
                    // is pending.
                    rateButton.setOnClickListener(new RatingDialogClickListener(activity, dialog, progressText, rateButton, 0));
                    ratingBar.setOnRatingBarChangeListener(new RatingBarListener(0, activity));
                    // getWindow can return null. The transparent window background lets the
                    // layout's own background drawable show instead of the default dialog window
                    // background.
                    if (dialog.getWindow() != null) {
                        try {
                            // A failure here only skips the direction change; the transparent
                            // background is still set.
                            dialog.getWindow().getDecorView().setLayoutDirection(SettingsActivity.isRtlLanguage(activity.getPrefs().getLanguageCode()) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
                        } catch (Exception unused2) {
                        }
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                } catch (Exception unused3) {
                }
            }
        } else {
            AppUtil.logFirebaseEvent(activity, "Feedback_Click");
            activity.startActivity(new Intent(activity.getContext(), FeedBackActivity.class));
        }
    }

    @Override
    public final void onDone() {
        // Index 0 is saved to prefs and also used to pick the first category's color.
        // AppUtil.themeIndex is then read back from prefs, so it matches what was stored.
        activity.getPrefs().setThemeIndex(0);
        BaseListAdapter.themeColor = ContextCompat.getColor(activity, AppUtil.getCategories().get(0).colorRes);
        AppUtil.themeIndex = activity.getPrefs().getThemeIndex();
        AppUtil.runToken = "";
        // finishAffinity closes this activity and those below it with the same affinity. The
        // MAIN/LAUNCHER intent that follows then starts MainActivity again.
        activity.finishAffinity();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        activity.startActivity(intent);
    }
}
