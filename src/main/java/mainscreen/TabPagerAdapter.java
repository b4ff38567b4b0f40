/*
 * Creates the main screen's pages on demand for a ViewPager2, one new fragment per position.
 * FragmentStateAdapter keeps a page's state when the page leaves the screen.
 */
package mainscreen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.main.HomeFragment;
import app.main.SettingsFragment;
import app.main.SpeedTestFragment;
import app.map.WifiScanFragment;

/**
 * The four pages of the main screen, in bottom-bar order: 0 speed test, 1 nearby Wi-Fi networks,
 * 2 map, 3 settings. MainMenuClickListener and MainTabListener address them by these positions.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {

    public TabPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Any position other than 1 to 3, including 0, gets the speed test page.
        switch (position) {
            case 1:
                return new WifiScanFragment();
            case 2:
                return new HomeFragment();
            case 3:
                return new SettingsFragment();
            default:
                return new SpeedTestFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at four; adding a page means adding a case above and raising this count together.
        return 4;
    }
}
