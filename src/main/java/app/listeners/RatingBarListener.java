/*
 * Stores the rating bar's current value on the screen that opened the rating dialog, so the
 * dialog's button listener can read it later. Mode 0 writes SettingsActivity.scaleFactor, and any
 * other mode writes SettingsFragment.ratingValue.
 */
package app.listeners;

import android.widget.RatingBar;

import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SettingsActivity;

import app.main.SettingsFragment;

public final class RatingBarListener implements RatingBar.OnRatingBarChangeListener {
    public final Object target;
    public final int mode;
    public RatingBarListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        switch (mode) {
            case 0:
                ((SettingsActivity) target).scaleFactor = rating;
                return;
            default:
                ((SettingsFragment) target).ratingValue = rating;
                return;
        }
    }
}
