/*
 * Runnable that redraws the onboarding indicator when it runs; it reads currentPage and pageCount
 * at that moment, not at the time it was posted.
 */
package tasks;

import com.talvovan.fast.speed.test.meter.dph.presentation.OnBoardingActivity;

/** Work posted to a view's queue; kind 6 draws the onboarding dots for the first page once the screen is laid out. */
public final class PostedTask implements Runnable {
    public final int kind;
    public final OnBoardingActivity activity;

    public PostedTask(int kind, OnBoardingActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.updateIndicator(activity.currentPage, activity.pageCount);
    }
}
