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

    public PageChangeListener(IntRef intRef, IAPActivity iAPActivity) {
        this.state = intRef;
        this.activity = iAPActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        // Stored 1-based
        int i2 = i + 1;
        // For example, selecting page index 2 leaves state.value at 3.
        IntRef counter = this.state;
        counter.element = i2;
        IapPagerAdapter deviceListAdapterHolder = this.activity.indicatorAdapter;
        if (deviceListAdapterHolder != null) {
            // notifyChanged rebinds every dot so the highlight follows the new page. An adapter
            // that was never set throws instead.
            deviceListAdapterHolder.notifyDataSetChanged();
            return;
        }
        Intrinsics.throwUninitializedProperty("indicatorAdapter");
        throw null;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }
}
