/*
 * Fragment state adapter with a fixed count of two, creating a fresh fragment for each position.
 */
package speedup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.map.WifiScanFragment;

import com.talvovan.fast.speed.test.meter.dph.internet.app.latest.ui.presentation.mainactivity.speedupinternet.NetOptimizerMainFragment;

/** The speed-up screen's two pages: 0 the internet optimizer (its "internet meter" tab), 1 the Wi-Fi list (its Wi-Fi tab). */
public final class SpeedUpPagerAdapter extends FragmentStateAdapter {

    public SpeedUpPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final Fragment createFragment(int position) {
        // Every position other than 0 yields the Wi-Fi fragment. Fragments are created on demand,
        // and the adapter restores their saved state itself.
        return position == 0 ? new NetOptimizerMainFragment() : new WifiScanFragment();
    }

    @Override
    public final int getItemCount() {
        // Must stay in step with createFragment and the two tabs that PageChangeListener styles.
        return 2;
    }
}
