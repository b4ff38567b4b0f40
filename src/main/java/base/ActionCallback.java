/*
 * Finishes the given TestResultActivity on any click, whatever the view or the kind.
 */
package base;

import android.view.View;

import com.talvovan.fast.speed.test.meter.dph.presentation.TestResultActivity;

/** Click actions of the other version's screens; kind 8 is the test result's done button, which leaves the screen. */
public final class ActionCallback implements View.OnClickListener {
    public final int kind;
    public final TestResultActivity activity;

    public ActionCallback(int kind, TestResultActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is not read, so every view given this listener ends the screen.
        activity.finish();
    }
}
