/*
 * Handles changes to the rating bar in a bottom sheet. A high enough rating records the "Rating"
 * preference and opens the app's store page. Any other rating shows a thank-you toast. The sheet
 * is dismissed in both cases.
 */
package app.mainscreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.RatingBar;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import util.ToastUtil;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.R;

import kotlin.jvm.internal.Intrinsics;

public final class RatingBarListener implements RatingBar.OnRatingBarChangeListener {

    public final MainActivity activity;
    public final BottomSheetDialog dialog;

    public RatingBarListener(MainActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser is never checked, so a rating set from code also triggers the store launch and
        // the dismiss.
        Intrinsics.checkNotNullParameter(ratingBar, "ratingBar");
        // A rating above 1 stores "Rating" as true and opens the store page. A rating of exactly 1
        // or lower only shows a toast. The value is read from the bar, not from the rating
        // argument.
        if (ratingBar.getRating() > 1.0d) {
            SharedPreferences prefs = activity.getPrefs().prefs;
            Intrinsics.checkNotNull(prefs);
            // Saved before the store launch, so the flag stays true even when no app handles the
            // intent.
            prefs.edit().putBoolean("Rating", true).apply();
            try {
                String packageName = activity.getPackageName();
                Intent intent =
                        new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                // If nothing resolves the intent, no page opens, and any exception is swallowed.
                // Either way the sheet still closes below.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
            } catch (Exception unused) {
            }
        } else {
            ToastUtil.showToast(
                    this.activity,
                    this.activity.getString(R.string.thanks_for_rating));
        }
        // Runs after either branch, so every rating change closes the sheet.
        this.dialog.dismiss();
    }
}
