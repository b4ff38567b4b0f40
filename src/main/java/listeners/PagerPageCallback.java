/*
 * Mirrors the pager's selected page onto the onboarding screen: it records the position and
 * redraws the dots against the screen's page count.
 */
package listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.talvovan.fast.speed.test.meter.dph.presentation.OnBoardingActivity;

/** Page changes of a pager; kind 1 is the onboarding pager: it keeps the page, the dots and next / start in step. */
public final class PagerPageCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final OnBoardingActivity activity;

    public PagerPageCallback(int kind, OnBoardingActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * kind is not read here, so every instance acts as the onboarding callback.
     */
    @Override
    public final void onPageSelected(int position) {
        activity.currentPage = position;
        activity.updateIndicator(position, activity.pageCount);
        // The last page offers start instead of next.
        boolean last = position == activity.pageCount - 1;
        activity.binding.nextText.setVisibility(last ? View.GONE : View.VISIBLE);
        activity.binding.startText.setVisibility(last ? View.VISIBLE : View.GONE);
    }
}
