/*
 * Turns taps on the settings about list into actions, logging a named analytics event before each
 * one. Most rows start a screen or a chooser through the fragment. The rate row builds a dialog
 * whose listeners share the fragment's ratingValue.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.FeedBackActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.PrivacyPolicyActivity;

import app.listeners.BaseAdActivity;
import app.listeners.RatingBarListener;
import app.listeners.RatingDialogClickListener;
import app.network.AppUtil;
import callbacks.SettingChangeListener;

/**
 * Handles the settings page's about list, whose rows come from SpeedUtils.getSettingOptions:
 * 0 rate the app, 1 share it, 2 send feedback, 3 privacy policy. Other positions do nothing.
 */
public final class AboutChangeHandler implements SettingChangeListener {
    /**
     * The fragment supplies the activity, the prefs, ratingValue and startActivity for every row.
     */
    public final SettingsFragment fragment;

    public AboutChangeHandler(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSettingChanged(int position, int value) {
        // requireActivity throws IllegalStateException when the fragment has no activity, so in
        // that case no event is logged and no row acts.
        Activity activity = fragment.requireActivity();
        switch (position) {
            case 0:
                AppUtil.logFirebaseEvent(activity, "Rate_app_Click");
                showRateDialog(fragment, activity);
                return;
            case 1: {
                AppUtil.logFirebaseEvent(activity, "Share_Click");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
                // The shared text is the store page for this app's own package name, so it follows
                // whichever package is installed.
                intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // The chooser opens only when some app can handle a text/plain send.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    fragment.startActivity(Intent.createChooser(intent, "Share App"));
                }
                return;
            }
            case 2:
                AppUtil.logFirebaseEvent(activity, "Feedback_Click");
                fragment.startActivity(new Intent(activity, FeedBackActivity.class));
                return;
            case 3:
                AppUtil.logFirebaseEvent(activity, "Policy_Tab_Click");
                fragment.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
                return;
            default:
        }
    }

    /**
     * The rate dialog of the settings page; RatingBarListener and RatingDialogClickListener (mode 1)
     * read and act on the fragment's ratingValue. Any failure while building it shows nothing.
     */
    public static void showRateDialog(SettingsFragment settingsFragment, Activity activity) {
        // One try covers inflating, building and showing. A failure after show() leaves the dialog
        // open with whatever was attached before it.
        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.rate_us_dialog, null);
            ConstraintLayout mainLayout = view.findViewById(R.id.mainLay);
            // Boolean.TRUE.equals treats a null dark mode setting as off, so the light background
            // is used in that case.
            if (Boolean.TRUE.equals(settingsFragment.getPrefs().isDarkModeEnabled())) {
                mainLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.layout_rate_dialog_bg_dark));
            } else {
                mainLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.layout_rate_dialog_bg));
            }
            TextView rateButton = view.findViewById(R.id.btnRateUs);
            TextView progressText = view.findViewById(R.id.progressText);
            RatingBar ratingBar = view.findViewById(R.id.ratingBar);
            AlertDialog dialog = new MaterialAlertDialogBuilder(activity).setView(view).setCancelable(true).create();
            dialog.show();
            // Starts unrated, so the rate button asks for a star until the bar changes.
            settingsFragment.ratingValue = 0.0f;
            // The click listener gets the fragment, the dialog and both text views, with mode 1.
            rateButton.setOnClickListener(new RatingDialogClickListener(settingsFragment, dialog, progressText, rateButton, 1));
            // The rating bar listener gets mode 1 and the fragment, where ratingValue is kept.
            ratingBar.setOnRatingBarChangeListener(new RatingBarListener(1, settingsFragment));
            // getWindow can return null, so the direction and transparent background are set only
            // when a window exists.
            if (dialog.getWindow() != null) {
                try {
                    // RTL is used when isRtlLanguage accepts the saved language, LTR otherwise. An
                    // exception here is swallowed, so the background step still runs.
                    dialog.getWindow().getDecorView().setLayoutDirection(BaseAdActivity.isRtlLanguage(settingsFragment.getPrefs().getLanguage())
                            ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
                } catch (Exception unused) {
                }
                // With the window background transparent, the drawable set on mainLayout above is
                // the dialog's background.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Exception unused) {
        }
    }
}
