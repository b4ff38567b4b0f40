/*
 * Runs an onboarding screen. onCreate inflates the layout and checks each required child view;
 * only when every one is found does it build the binding, set the content view and fill the pager
 * with three title resources. The start, skip and next labels each get an OnBoardingClickListener
 * with modes 0, 1 and 2. A back press logs an event and runs the skip-mode listener at most once,
 * guarded by a flag. updateIndicator rebuilds the page dots from a selected index and a count,
 * reading the shared binding, which stays null until onCreate succeeds.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation;

import app.network.AppUtil;

import app.listeners.BaseAdActivity;

import initializers.LazyInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;

import locale.ContextUtils;

import listeners.PagerPageCallback;

import onboarding.OnBoardingBinding;

import screens.OnBoardingAdapter;
import screens.OnBoardingClickListener;

import tasks.PostedTask;


import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import com.talvovan.fast.speed.test.meter.dph.R;

import java.util.ArrayList;

public final class OnBoardingActivity extends BaseAdActivity {
    /**
     * Set only at the end of onCreate, after every view lookup has passed; each later use checks
     * it for null first.
     */
    public OnBoardingBinding binding;
    public int currentPage;
    /**
     * Once true, handleBackPressed only logs and returns, so the back action fires a single time
     * per activity instance.
     */
    public boolean hasShownOnBoardingInterstitial;
    /**
     * Starts at 2, but onCreate replaces it with the size of pageTitles, which is 3 after the
     * three titles are added.
     */
    public int pageCount = 2;
    /**
     * Built on the first getValue call. Both getValue calls in onCreate return that same adapter
     * instance.
     */
    public final Lazy adapter;
    /**
     * Raw list of Integer string resource ids. The same list object is handed to the adapter, so
     * the adapter reads these exact entries.
     */
    public final ArrayList pageTitles;
    /**
     * Built with this activity and registered on the pager in onCreate before the adapter is
     * attached.
     */
    public final PagerPageCallback pageCallback;

    /**
     * No views exist yet, so the constructor only prepares the lazy adapter, the empty title list
     * and the page callback for onCreate to use.
     */
    public OnBoardingActivity() {
        LazyInitializer initializer = new LazyInitializer(3);
        adapter = LazyKt.lazy(initializer);
        pageTitles = new ArrayList<>();
        pageCallback = new PagerPageCallback(1, this);
    }

    /**
     * The event is logged on every call, including calls after the flag is set.
     */
    public final void handleBackPressed() {
        AppUtil.logEvent(this, "Onboarding-back-click");
        if (hasShownOnBoardingInterstitial) {
            return;
        }
        // The flag is set before the listener runs, so any back press that comes during or after
        // the skip action returns early.
        hasShownOnBoardingInterstitial = true;
        // The main version has no onboarding interstitial; with no ad the flow goes on at once, as skip does.
        new OnBoardingClickListener(this, 1).onClick(null);
    }

    // Back (BaseAdActivity's back hook).
    @Override
    public final void onReady() {
        handleBackPressed();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The context returned by ContextUtils.wrap becomes the base before super runs, so this
        // activity resolves resources through it.
        super.attachBaseContext(ContextUtils.wrap(base));
    }

    /**
     * Clears the dots, then adds count dots and gives the selected drawable to the one at index
     * selected. For selected 1 and count 3, dots 0 and 2 get the unselected drawable and dot 1 the
     * selected one. An out-of-range selected leaves every dot unselected, and a count of 0 or less
     * just empties the row.
     */
    public final void updateIndicator(int selected, int count) {
        OnBoardingBinding clearBinding = this.binding;
        if (clearBinding != null) {
            ViewGroup indicator = (LinearLayout) clearBinding.dotsLayout;
            if (indicator != null) {
                indicator.removeAllViews();
            }
        }
        for (int position = 0; position < count; position++) {
            // An empty FrameLayout, so with WRAP_CONTENT its measured size comes from the minimum
            // size of its background drawable.
            View dot = new FrameLayout(this);
            // WRAP_CONTENT for both sides. The margins are in pixels, so the spacing does not
            // scale with screen density.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each dot has 8 px on both sides, so two neighbouring dots sit 16 px apart.
            params.setMargins(8, 5, 8, 5);
            dot.setBackgroundResource(position == selected ? R.drawable.bg_dot_selected : R.drawable.bg_dot_unselected);
            OnBoardingBinding addBinding = this.binding;
            if (addBinding != null) {
                ViewGroup indicator = (LinearLayout) addBinding.dotsLayout;
                if (indicator != null) {
                    indicator.addView(dot, params);
                }
            }
        }
        // The row was changed in place, so it is redrawn and then measured and laid out again.
        OnBoardingBinding invalidateBinding = this.binding;
        if (invalidateBinding != null) {
            View indicator = (LinearLayout) invalidateBinding.dotsLayout;
            if (indicator != null) {
                indicator.invalidate();
            }
        }
        OnBoardingBinding layoutBinding = this.binding;
        if (layoutBinding != null) {
            View indicator = (LinearLayout) layoutBinding.dotsLayout;
            if (indicator != null) {
                indicator.requestLayout();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached. The root is passed to setContentView only
        // after every lookup succeeds.
        View view = getLayoutInflater().inflate(R.layout.activity_on_boarding, null, false);
        // Holds the id being checked. It is reassigned before each lookup, so the exception at the
        // end names the first view that was not found.
        int missingId = R.id.splashBottom;
        // splashBottom is only checked for presence and is never stored in the binding.
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.splashBottom) != null) {
            missingId = R.id.onbDots;
            LinearLayout indicatorLayout = ViewBindings.findChildViewById(view, R.id.onbDots);
            if (indicatorLayout != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                missingId = R.id.onbHeader;
                MaterialTextView headerText = ViewBindings.findChildViewById(view, R.id.onbHeader);
                if (headerText != null) {
                    missingId = R.id.recyclerIndicator;
                    LinearLayout nativeLayout = ViewBindings.findChildViewById(view, R.id.recyclerIndicator);
                    if (nativeLayout != null) {
                        missingId = R.id.onbNext;
                        MaterialTextView nextText = ViewBindings.findChildViewById(view, R.id.onbNext);
                        if (nextText != null) {
                            missingId = R.id.languageProgress;
                            ProgressBar loadingBar = ViewBindings.findChildViewById(view, R.id.languageProgress);
                            if (loadingBar != null) {
                                missingId = R.id.onbSkip;
                                TextView skipText = ViewBindings.findChildViewById(view, R.id.onbSkip);
                                if (skipText != null) {
                                    missingId = R.id.onbSubtitle;
                                    MaterialTextView subtitleText = ViewBindings.findChildViewById(view, R.id.onbSubtitle);
                                    if (subtitleText != null) {
                                        // onbStart and onbPager set missingId only in their
                                        // failure branches, but the name reported in the exception
                                        // is the same.
                                        MaterialTextView startText = ViewBindings.findChildViewById(view, R.id.onbStart);
                                        if (startText != null) {
                                            ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.onbPager);
                                            if (viewPager != null) {
                                                OnBoardingBinding onBoardingBinding = new OnBoardingBinding();
                                                onBoardingBinding.root = rootLayout;
                                                onBoardingBinding.dotsLayout = indicatorLayout;
                                                onBoardingBinding.headerText = headerText;
                                                onBoardingBinding.nativeContainer = nativeLayout;
                                                onBoardingBinding.nextText = nextText;
                                                onBoardingBinding.loadingBar = loadingBar;
                                                onBoardingBinding.skipText = skipText;
                                                onBoardingBinding.subtitleText = subtitleText;
                                                onBoardingBinding.startText = startText;
                                                onBoardingBinding.viewPager = viewPager;
                                                // The binding is published only here, so
                                                // updateIndicator and the null checks below see
                                                // either a complete binding or null.
                                                this.binding = onBoardingBinding;
                                                setContentView(rootLayout);
                                                AppUtil.logEvent(this, "Onboarding-launch");
                                                // This screen shows no ad in this version (no placement of its own), so the
                                                // native container stays GONE.
                                                ((LinearLayout) this.binding.nativeContainer).setVisibility(View.GONE);
                                                BaseBundle extras = getIntent().getExtras();
                                                if (extras != null) {
                                                    extras.getBoolean("isFromSplash");
                                                }
                                                // Three title ids are added in order, so pageCount
                                                // becomes 3 and the pager shows three pages.
                                                ArrayList titles = this.pageTitles;
                                                titles.add(Integer.valueOf(R.string.onboarding_title_1));
                                                titles.add(Integer.valueOf(R.string.onboarding_title_2));
                                                titles.add(Integer.valueOf(R.string.onboarding_title_3));
                                                pageCount = titles.size();
                                                Lazy adapterValue = this.adapter;
                                                // This first getValue creates the adapter. It then
                                                // receives the title list and is notified before it
                                                // is attached to the pager.
                                                OnBoardingAdapter pagerAdapter = (OnBoardingAdapter) adapterValue.getValue();
                                                pagerAdapter.titles = titles;
                                                pagerAdapter.notifyDataSetChanged();
                                                OnBoardingBinding pagerBinding = this.binding;
                                                if (pagerBinding != null) {
                                                    ViewPager2 boundPager = (ViewPager2) pagerBinding.viewPager;
                                                    // The callback is registered before the adapter is
                                                    // set, so it is already in place when the pager gets
                                                    // its pages.
                                                    boundPager.registerOnPageChangeCallback(pageCallback);
                                                    boundPager.setAdapter((OnBoardingAdapter) adapterValue.getValue());
                                                    // Swiping is off, so the page changes only through
                                                    // code such as setCurrentItem.
                                                    boundPager.setUserInputEnabled(false);
                                                }
                                                // Modes 0, 1 and 2 go to start, skip and next. The
                                                // skip mode is the same one that handleBackPressed
                                                // uses.
                                                OnBoardingBinding startBinding = this.binding;
                                                if (startBinding != null) {
                                                    ((MaterialTextView) startBinding.startText).setOnClickListener(new OnBoardingClickListener(this, 0));
                                                }
                                                OnBoardingBinding skipBinding = this.binding;
                                                if (skipBinding != null) {
                                                    ((TextView) skipBinding.skipText).setOnClickListener(new OnBoardingClickListener(this, 1));
                                                }
                                                OnBoardingBinding nextBinding = this.binding;
                                                if (nextBinding != null) {
                                                    ((MaterialTextView) nextBinding.nextText).setOnClickListener(new OnBoardingClickListener(this, 2));
                                                }
                                                OnBoardingBinding firstPageBinding = this.binding;
                                                if (firstPageBinding != null) {
                                                    ((ViewPager2) firstPageBinding.viewPager).setCurrentItem(0);
                                                    // The task is posted to the root view's queue, so it
                                                    // runs on the UI thread after onCreate returns
                                                    // rather than during it.
                                                    PostedTask task = new PostedTask(6, this);
                                                    ((ConstraintLayout) firstPageBinding.root).post(task);
                                                }
                                                // Returning here skips the exception, which is
                                                // reached only when a lookup fails.
                                                return;
                                            }
                                            missingId = R.id.onbPager;
                                        } else {
                                            missingId = R.id.onbStart;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form, such as one ending in
        // id/onbPager, so the message names the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
