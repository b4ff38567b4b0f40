/*
 * Plain holder of the onboarding screen's views; every field is public and stays null until
 * assigned.
 */
package onboarding;

import android.view.View;

/** Views of the onboarding screen (layout activity_on_boarding), filled in by OnBoardingActivity.onCreate. */
public final class OnBoardingBinding {
    public View root;
    public View dotsLayout;
    public View headerText;
    public View nativeContainer;
    public View nextText;
    public View loadingBar;
    public View skipText;
    public View subtitleText;
    public View startText;
    /**
     * Held as a plain View; callers cast it to ViewPager2 before paging.
     */
    public View viewPager;
}
