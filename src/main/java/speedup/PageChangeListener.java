/*
 * ViewPager2 page callback that restyles both speed-up tabs on every page change. It calls the
 * activity's updateItemStyle once per tab, with a selected flag computed from the new position.
 */
package speedup;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.internet.app.latest.ui.net_optimizer.SpeedUpActivity;

import databinding.SpeedUpBinding;

/** The speed-up pager's page callback (kind 0): the tab of the shown page is styled selected, the other not. */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final int kind;
    public final SpeedUpActivity activity;

    public PageChangeListener(int kind, SpeedUpActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        SpeedUpBinding binding = activity.getBinding();
        // Position 0 gives the first tab the selected background and true, and the second tab 0
        // (no background) and false. Position 1 does the reverse. Any other position leaves both
        // tabs unselected.
        activity.updateItemStyle((LinearLayout) binding.iconChange, (MaterialTextView) binding.speedUpTxt,
                (ImageView) binding.imgSpeed, position == 0 ? R.drawable.bg_tab_selected : 0,
                R.drawable.ic_shape_icon, R.color.white, position == 0);
        activity.updateItemStyle((LinearLayout) binding.layoutDevice, (MaterialTextView) binding.headerTitle,
                (ImageView) binding.imgDevice, position == 1 ? R.drawable.bg_tab_selected : 0,
                R.drawable.ic_shape_image, R.color.white, position == 1);
    }
}
