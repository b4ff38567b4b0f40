/*
 * Starts the onboarding activity the way the splash does, with isFromSplash set, and drives it
 * through its binding. Next moves the ViewPager2 on by one page. On the last page, next gives way
 * to a start control. Start, skip and back each start the main activity.
 */
package com.talvovan.fast.speed.test.meter.dph.otherversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.talvovan.fast.speed.test.meter.dph.MainActivity;
import com.talvovan.fast.speed.test.meter.dph.R;
import com.talvovan.fast.speed.test.meter.dph.presentation.OnBoardingActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import start.StartApp;

/** The other version's onboarding, started by an explicit Intent: its three pages, dots, next and skip. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {
    @Before
    public void device() {
        StartApp.installDevice(RuntimeEnvironment.getApplication());
    }

    /**
     * Each call builds a new activity and drains the main looper so that work posted during setup
     * has run before the test reads it.
     */
    static OnBoardingActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnBoardingActivity.class).putExtra("isFromSplash", true);
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void nextTurnsThePagesAndStartOnTheLastLeavesForTheMainScreen() {
        OnBoardingActivity activity = start();
        ViewPager2 pager = (ViewPager2) activity.binding.viewPager;
        // Three pages, and the dots layout has one child per page.
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(3, ((LinearLayout) activity.binding.dotsLayout).getChildCount());
        ((View) activity.binding.nextText).performClick();
        ((View) activity.binding.nextText).performClick();
        // Two clicks from page 0 reach page 2, the last page, and idling lets the pager settle
        // before its current item is read.
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, ((View) activity.binding.nextText).getVisibility());
        assertEquals(View.VISIBLE, ((View) activity.binding.startText).getVisibility());
        // The last page's title is the third one.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        // The pager creates page views only when laid out, and this fixed 480 by 600 layout makes
        // the holder at position 2 available.
        pager.layout(0, 0, 480, 600);
        // The pager's first child is its internal RecyclerView, and each page's item view is
        // itself the TextView that holds the title.
        TextView page = (TextView) ((androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(2).itemView;
        assertEquals(activity.getString(R.string.onboarding_title_3), page.getText().toString());
        ((View) activity.binding.startText).performClick();
        // getNextStartedActivity pops the recorded Intent. Start leaves for the main screen and
        // finishes the onboarding.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipAndBackLeaveForTheMainScreenFromTheFirstPage() {
        OnBoardingActivity activity = start();
        ((View) activity.binding.skipText).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A fresh activity, because skip has already sent the first one to the main screen; back
        // is then tried on page 0.
        activity = start();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
