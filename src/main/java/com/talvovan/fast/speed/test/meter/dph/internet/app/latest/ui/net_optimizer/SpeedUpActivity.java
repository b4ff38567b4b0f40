/*
 * Speed-up screen that shows two pages in a ViewPager2 the user cannot swipe. onCreate inflates
 * the layout and checks the required views one at a time, throwing if any is absent, then fills a
 * SpeedUpBinding that every later step reads through getBinding. It optionally loads a native ad,
 * wires the back icon and the two tab rows to listeners, attaches the pager adapter and a
 * page-change listener, and launches a coroutine that receives the binding. Back presses go
 * through the interstitial controller.
 */
package com.talvovan.fast.speed.test.meter.dph.internet.app.latest.ui.net_optimizer;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.BuildersKt;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;


import com.google.android.material.textview.MaterialTextView;

import com.talvovan.fast.speed.test.meter.dph.R;

import config.AdConfig;
import app.ads.AdPlacement;
import app.listeners.BaseAdActivity;
import app.mainscreen.ActivityActionRunner;
import config.PostAdAction;

import contracts.ScreenContract;


import databinding.SpeedUpBinding;



import speedup.PageChangeListener;
import speedup.ScreenClickListener;
import speedup.SpeedUpCoroutine;
import speedup.SpeedUpPagerAdapter;
import speedup.TabClickListener;


public final class SpeedUpActivity extends BaseAdActivity implements ScreenContract {

    /**
     * Assigned only in onCreate, so getBinding throws if it is called before onCreate has finished
     * building the views.
     */
    public SpeedUpBinding binding;
    public SpeedUpPagerAdapter pagerAdapter;
    public boolean injected = false;

    /**
     * Starts true and is cleared on the first onResume; no code here sets it back to true.
     */
    public boolean isFirstLaunch = true;

    public SpeedUpActivity() {
        // Registers the runner so it runs once the activity has a context, which happens before
        // onCreate.
        addOnContextAvailableListener(new ActivityActionRunner(this, 1));
    }

    /**
     * Returns the binding, or throws UninitializedPropertyAccessException naming "binding" while
     * it is unset; the throw null below is never reached because the call before it always throws.
     */
    public final SpeedUpBinding getBinding() {
        SpeedUpBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            return currentBinding;
        }
    }

    /**
     * The background and icon are always applied, but an unselected item gets its text colour
     * replaced by speed_up_unselected. For example, with isSelected false, textColorResId is set
     * and then immediately overwritten, so it shows only on the selected item.
     */
    public final void updateItemStyle(
            LinearLayout view, MaterialTextView textView, ImageView imageView, int background, int imageResId, int textColorResId, boolean isSelected) {
        view.setBackgroundResource(background);
        textView.setTextColor(getResources().getColor(textColorResId));
        imageView.setImageResource(imageResId);
        if (!isSelected) {
            textView.setTextColor(getResources().getColor(R.color.speed_up_unselected));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent and attachToRoot false returns the layout's root detached,
        // so it can be handed to setContentView below.
        View view = this.getLayoutInflater().inflate(R.layout.speed_up, null, false);

        // id always holds the view being looked up, so when any lookup fails the exception at the
        // end names that view; for example, a missing speedUpPager leaves id at R.id.speedUpPager.
        int id = R.id.whoisHeaderIcon;
        LinearLayout iconChange = ViewBindings.findChildViewById(view, R.id.whoisHeaderIcon);
        if (iconChange != null) {
            id = R.id.speedUpBack;
            ImageView iconImg = ViewBindings.findChildViewById(view, R.id.speedUpBack);

            if (iconImg != null) {
                id = R.id.languageRow;

                // languageRow, speedUpTopBar and policyTitle are only checked for presence and are
                // not stored in the binding.
                if ((CardView) ViewBindings.findChildViewById(view, R.id.languageRow) != null) {
                    id = R.id.speedUpDeviceTab;
                    LinearLayout layoutDevice = ViewBindings.findChildViewById(view, R.id.speedUpDeviceTab);

                    if (layoutDevice != null) {
                        id = R.id.speedUpDeviceIcon;
                        ImageView imgDevice = ViewBindings.findChildViewById(view, R.id.speedUpDeviceIcon);

                        if (imgDevice != null) {
                            id = R.id.speedUpTopBar;

                            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.speedUpTopBar) != null) {
                                // The cast assumes the layout's root is a ConstraintLayout; any
                                // other root type throws ClassCastException here.
                                ConstraintLayout root = (ConstraintLayout) view;
                                id = R.id.speedUpPager;
                                ViewPager2 pager = ViewBindings.findChildViewById(view, R.id.speedUpPager);

                                if (pager != null) {
                                    id = R.id.recyclerIndicator;
                                    LinearLayout layoutNative = ViewBindings.findChildViewById(view, R.id.recyclerIndicator);

                                    if (layoutNative != null) {
                                        id = R.id.privacySubtitle;
                                        ImageView imgSpeed = ViewBindings.findChildViewById(view, R.id.privacySubtitle);

                                        if (imgSpeed != null) {
                                            id = R.id.policyTitle;

                                            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.policyTitle) != null) {
                                                id = R.id.speedUpHeader;
                                                MaterialTextView headerTitle = ViewBindings.findChildViewById(view, R.id.speedUpHeader);

                                                if (headerTitle != null) {
                                                    id = R.id.speedUpText;
                                                    MaterialTextView speedUpTxt = ViewBindings.findChildViewById(view, R.id.speedUpText);

                                                    if (speedUpTxt != null) {

                                                        SpeedUpBinding binding = new SpeedUpBinding();
                                                        binding.root = root;
                                                        binding.iconChange = iconChange;
                                                        binding.iconImg = iconImg;
                                                        binding.layoutDevice = layoutDevice;
                                                        binding.imgDevice = imgDevice;
                                                        binding.pager = pager;
                                                        binding.layoutNative = layoutNative;
                                                        binding.imgSpeed = imgSpeed;
                                                        binding.headerTitle = headerTitle;
                                                        binding.speedUpTxt = speedUpTxt;

                                                        this.binding = binding;
                                                        this.setContentView((ConstraintLayout) this.getBinding().root);
                                                        ((ViewPager2) this.getBinding().pager).setUserInputEnabled(false);

                                                        // The native ad loads only when its flag is on, the
                                                        // app is not purchased and a network is available;
                                                        // in every other case the container is hidden so it
                                                        // takes no space.
                                                        if (AdConfig.speedUpNativeEnabled && !this.getPrefs().isAppPurchased() && this.getInternetController().isNetworkAvailable()) {
                                                            ((LinearLayout) this.getBinding().layoutNative).setVisibility(View.VISIBLE);
                                                            LinearLayout nativeContainer = (LinearLayout) this.getBinding().layoutNative;

                                                            // The ad is loaded into the now-visible layoutNative
                                                            // container, using the same enable flag and the
                                                            // configured speed-up native option.
                                                            this.getNativeAdController().loadAd(AdPlacement.SpeedUp_Native_Admob, false, true, this, AdConfig.speedUpNativeEnabled, nativeContainer, AdConfig.speedUpNativeOption, false, false, null);
                                                        } else {
                                                            ((LinearLayout) this.getBinding().layoutNative).setVisibility(View.GONE);
                                                        }

                                                        SpeedUpBinding screenBinding = this.getBinding();
                                                        LinearLayout wifiParent = (LinearLayout) screenBinding.layoutDevice;
                                                        // Both tab rows are explicitly enabled so their
                                                        // click listeners respond.
                                                        wifiParent.setEnabled(true);
                                                        LinearLayout internetMeter = (LinearLayout) screenBinding.iconChange;
                                                        internetMeter.setEnabled(true);
                                                        // The adapter is tied to this activity's fragment
                                                        // manager and lifecycle, so the fragments it creates
                                                        // follow the activity's lifecycle.
                                                        this.pagerAdapter = new SpeedUpPagerAdapter(this.getSupportFragmentManager(), this.getLifecycle());

                                                        ScreenClickListener backListener = new ScreenClickListener(0, this);
                                                        ImageView backIcon = (ImageView) screenBinding.iconImg;
                                                        backIcon.setOnClickListener(backListener);
                                                        // Both tab rows share one listener class and the
                                                        // same binding; they differ only in the number
                                                        // passed, 0 for iconChange and 1 for layoutDevice.
                                                        internetMeter.setOnClickListener(new TabClickListener(screenBinding, 0));
                                                        wifiParent.setOnClickListener(new TabClickListener(screenBinding, 1));
                                                        SpeedUpPagerAdapter adapter = this.pagerAdapter;
                                                        // The adapter was assigned just above, so this
                                                        // branch is not taken in this flow.
                                                        if (adapter == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                                                            throw null;
                                                        } else {
                                                            ViewPager2 viewPager = (ViewPager2) screenBinding.pager;
                                                            viewPager.setAdapter(adapter);
                                                            PageChangeListener pageListener = new PageChangeListener(0, this);
                                                            // registers the page change callback on the pager
                                                            // The listener is added after setAdapter, to the
                                                            // same list the pager keeps its callbacks in.
                                                            viewPager.registerOnPageChangeCallback(pageListener);
                                                            // lifecycleScope cancels the coroutine when the
                                                            // activity is destroyed, so work done through the
                                                            // binding stops with the screen.
                                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SpeedUpCoroutine(screenBinding, null));

                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any of the lookups above returned null, with id naming the first view that
        // was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // Back (BaseAdActivity's back hook).
    @Override
    public final void onReady() {
        handleBackPressed();
    }

    @Override
    public final void handleBackPressed() {
        // Back handling is routed through the interstitial controller, using the speed-up
        // placement, its key and its enable flag, together with a PostAdAction built around this
        // activity.
        getInterstitialController().showInterstitial(AdPlacement.SpeedUp_Interstitial, "speedUpInterstitial",
                getContext(),
                AdConfig.speedUpInterstitialEnabled,
                new PostAdAction(16, this)
        );
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Only the first resume after creation changes state; later resumes leave the flag false.
        if (this.isFirstLaunch) {
            isFirstLaunch = false;
        }
    }

}
