/*
 * Tab listener that only switches the pager page with the default smooth scroll; the page callback
 * then restyles both tabs.
 */
package speedup;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import databinding.SpeedUpBinding;

/** A tab of the speed-up screen: shows its page (0 the optimizer, 1 the device); the pager's callback styles the tabs. */
public final class TabClickListener implements View.OnClickListener {

    public final SpeedUpBinding binding;
    public final int page;

    public TabClickListener(SpeedUpBinding binding, int page) {
        this.binding = binding;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        ((ViewPager2) binding.pager).setCurrentItem(page);
    }
}
