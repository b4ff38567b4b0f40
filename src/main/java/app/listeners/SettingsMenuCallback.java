package app.listeners;

import android.content.Intent;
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

/**
 * Menu item handler: 0 opens feedback, 1 the rating dialog, 2 share, 3 the developer page. Any
 * other index does nothing.
 */
public final class SettingsMenuCallback implements SettingChangeListener, AdCallback {
    public final SettingsActivity activity;
    public SettingsMenuCallback(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onSettingChanged(int i, int i2) {
        SettingsActivity settingsActivity = activity;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        AppUtil.logFirebaseEvent(settingsActivity.getContext(), "More_App_Click");
                        // A store link that fails to resolve or launch is silently ignored.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                        try {
                            if (intent.resolveActivity(settingsActivity.getPackageManager()) != null) {
                                settingsActivity.startActivity(intent);
                            }
                        } catch (Exception unused) {
                        }
                    }
                } else {
                    AppUtil.logFirebaseEvent(settingsActivity.getContext(), "Share_Click");
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("text/plain");
                    intent2.putExtra("android.intent.extra.SUBJECT", settingsActivity.getString(R.string.app_name));
                    intent2.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + settingsActivity.getPackageName());
                    // The chooser opens only when some app can handle a text/plain send.
                    if (intent2.resolveActivity(settingsActivity.getPackageManager()) != null) {
                        settingsActivity.startActivity(Intent.createChooser(intent2, "Share App"));
                    }
                }
            } else {
                AppUtil.logFirebaseEvent(settingsActivity.getContext(), "Rate_app_Click");
                // Any failure while building the rating dialog is swallowed, so the click then
                // shows nothing.
                try {
                    View inflate = LayoutInflater.from(settingsActivity).inflate(R.layout.rate_us_dialog, null);
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(settingsActivity);
                    builder.setView(inflate);
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.mainLay);
                    Boolean isDarkModeEnabled = settingsActivity.getPrefs().isDarkModeEnabled();
                    // Boolean.TRUE.equals keeps a null dark-mode value on the light background.
                    if (Boolean.TRUE.equals(isDarkModeEnabled)) {
                        constraintLayout.setBackground(ContextCompat.getDrawable(settingsActivity.getContext(), R.drawable.layout_rate_dialog_bg_dark));
                    } else {
                        constraintLayout.setBackground(ContextCompat.getDrawable(settingsActivity.getContext(), R.drawable.layout_rate_dialog_bg));
                    }
                    TextView textView = (TextView) inflate.findViewById(R.id.btnRateUs);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.progressText);
                    RatingBar ratingBar = (RatingBar) inflate.findViewById(R.id.ratingBar);
                    builder.setCancelable(true);
                    AlertDialog createDialog = builder.create();
                    createDialog.show();
                    // Reset before wiring the listeners so the dialog starts unrated. The rate
                    // button then shows the select-a-star hint until the bar changes.
                    settingsActivity.scaleFactor = 0.0f;
                    textView.setOnClickListener(new RatingDialogClickListener(settingsActivity, createDialog, textView2, textView, 0));
                    ratingBar.setOnRatingBarChangeListener(new RatingBarListener(0, settingsActivity));
                    if (createDialog.getWindow() != null) {
                        try {
                            // Direction 1 is RTL and 0 is LTR. A failure here only skips the
                            // direction change; the transparent background is still set.
                            createDialog.getWindow().getDecorView().setLayoutDirection(SettingsActivity.isRtlLanguage(settingsActivity.getPrefs().getLanguageCode()) ? 1 : 0);
                        } catch (Exception unused2) {
                        }
                        // A transparent window background leaves mainLay's drawable as the only
                        // visible dialog background.
                        createDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    }
                } catch (Exception unused3) {
                }
            }
        } else {
            AppUtil.logFirebaseEvent(settingsActivity, "Feedback_Click");
            settingsActivity.startActivity(new Intent(settingsActivity.getContext(), FeedBackActivity.class));
        }
    }

    /**
     * Same restart as SettingsUsersCallback.onDone, but always with index 0, so getCategories()
     * must not be empty.
     */
    @Override
    public final void onDone() {
        SettingsActivity settingsActivity = activity;
        settingsActivity.getPrefs().setThemeIndex(0);
        BaseListAdapter.themeColor = ContextCompat.getColor(settingsActivity, AppUtil.getCategories().get(0).colorRes);
        AppUtil.themeIndex = settingsActivity.getPrefs().getThemeIndex();
        AppUtil.runToken = "";
        settingsActivity.finishAffinity();
        Intent intent = new Intent(settingsActivity, MainActivity.class);
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        settingsActivity.startActivity(intent);
    }
}
