package app.mainscreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.RatingBar;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import util.ToastUtil;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RatingBarListener implements RatingBar.OnRatingBarChangeListener {

    public final MainActivity activity;
    public final BottomSheetDialog dialog;

    public RatingBarListener(MainActivity activity, BottomSheetDialog confirmDialog) {
        this.activity = activity;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        int defaultIndex = MainActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(ratingBar, "ratingBar");
        // A rating above 1 stores "Rating" as true and opens the store page. A rating of exactly 1
        // or lower only shows a toast. The value is read from the bar, not from the f argument.
        if (ratingBar.getRating() > 1.0d) {
            MainActivity activity = this.activity;
            SharedPreferences prefs = activity.getPrefs().prefs;
            Intrinsics.checkNotNull(prefs);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("Rating", true).apply();
            try {
                String packageName = activity.getPackageName();
                Intent intent =
                        new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                // Nothing opens if no app resolves the link, and exceptions are ignored. The
                // dialog is still dismissed below.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
            } catch (Exception unused) {
            }
        } else {
            ToastUtil.showToast(
                    this.activity,
                    "" + this.activity.getString(2131952079));
        }
        this.dialog.dismiss();
    }
}
