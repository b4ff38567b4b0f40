package app.listeners;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.IAPActivity;

/**
 * Keeps a shared counter in step with the pager and redraws the indicator dots on every page
 * change.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final IntRef state;
    public final IAPActivity activity;

    public PageChangeListener(IntRef state, IAPActivity activity) {
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int scrollState) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Stored 1-based: for example, selecting page index 2 leaves state.element at 3.
        this.state.element = position + 1;
        IapPagerAdapter indicatorAdapter = this.activity.indicatorAdapter;
        if (indicatorAdapter != null) {
            // notifyDataSetChanged rebinds every dot so the highlight follows the new page. An
            // adapter that was never set throws instead.
            indicatorAdapter.notifyDataSetChanged();
            return;
        }
        Intrinsics.throwUninitializedProperty("indicatorAdapter");
        throw null;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
