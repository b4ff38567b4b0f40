/*
 * Single listener for the onboarding buttons, picked by kind. Next moves forward while pages
 * remain. Every other kind, and next on the last page, opens the main screen and closes
 * onboarding.
 */
package screens;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.presentation.OnBoardingActivity;

/** Clicks of the onboarding screen: 0 start and 1 skip leave for the main screen, 2 next turns to the next page. */
public final class OnBoardingClickListener implements View.OnClickListener {
    public final OnBoardingActivity activity;
    public final int kind;

    public OnBoardingClickListener(OnBoardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                // With pageCount 3, next on pages 0 and 1 moves on; on page 2 it falls through to
                // the main-screen case.
                if (activity.currentPage < activity.pageCount - 1) {
                    ((ViewPager2) activity.binding.viewPager).setCurrentItem(activity.currentPage + 1);
                    return;
                }
                // next on the last page ends the onboarding as start does
            default:
                // CLEAR_TOP clears anything above an existing main screen, and finish removes
                // onboarding so back cannot return to it.
                activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                activity.finish();
        }
    }
}
