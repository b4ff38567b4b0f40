/*
 * Back-button listener built around either an activity (kind 0) or a fragment (other kinds). Each
 * constructor leaves the other reference null.
 */
package speedup;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.talvovan.fast.speed.test.meter.dph.internet.app.latest.ui.net_optimizer.SpeedUpActivity;

/** Clicks of the other version's screens: kind 0 is the speed-up screen's back icon, kind 1 the feedback's back; both go
 * the way the system back goes. */
public final class ScreenClickListener implements View.OnClickListener {

    public final int kind;
    public final SpeedUpActivity activity;
    public final Fragment fragment;

    public ScreenClickListener(int kind, SpeedUpActivity activity) {
        this.kind = kind;
        this.activity = activity;
        this.fragment = null;
    }

    public ScreenClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // kind must match the constructor used: kind 0 needs the activity constructor, and any
        // other kind needs the fragment constructor.
        if (kind == 0) {
            activity.handleBackPressed();
        } else {
            // Going through the dispatcher runs any registered back callbacks before the default
            // back handling.
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
