package com.talvovan.fast.speed.test.meter.dph.presentation;

import actions.ActionCallback;

import adbuilder.ConfigBuilder;

import adrequest.RequestSpec;

import ads.SplashFlowController;
import ads.WebViewInstallCallback;

import app.AppUtils;

import base.BaseActivity;

import config.RemoteFlags;

import coroutines.CoroutineLauncher;

import initializers.LazyInitializer;

import interstitial.InterstitialLoader;

import lazyinit.LazyValue;

import listeners.PagerPageCallback;

import onboarding.OnBoardingBinding;

import screens.OnBoardingAdapter;
import screens.OnBoardingClickListener;
import screens.OnBoardingStartupTask;

import tasks.PostedTask;

import views.ViewUtils;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Z_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

/**
 * Onboarding pager with three title pages, a dot indicator, next, skip and start texts, and
 * optional native and interstitial ads.
 */
public final class OnBoardingActivity extends BaseActivity {
    public static final int DEFAULT_STATE;
    public OnBoardingBinding binding;
    public int currentPage;
    public boolean hasShownOnBoardingInterstitial;
    /**
     * Holds 2 only until onCreate sets it to the number of titles, which is 3.
     */
    public int pageCount = 2;
    public final LazyValue adapter;
    public final ArrayList pageTitles;
    public final PagerPageCallback pageCallback;

    static {
        DEFAULT_STATE = 0;
    }

    public OnBoardingActivity() {
        LazyInitializer initializer = new LazyInitializer(3);
        // getValue must return the same adapter on every call. onCreate sets the titles on one
        // call's result and hands a second call's result to the pager.
        adapter = new LazyValue(initializer);
        pageTitles = new ArrayList<>();
        pageCallback = new PagerPageCallback(1, this);
    }

    /**
     * Shows the refreshable native ad with refresh always on. Premium users and offline devices
     * get the container hidden instead. Unlike onCreate, this does not check
     * onBoardingNativeEnabled.
     */
    public static final void loadRefreshableNative(OnBoardingActivity activity) {
        if (!activity.getPreferences().isPremium() && activity.getNetworkChecker().isConnected()) {
            OnBoardingBinding currentBinding = activity.binding;
            if (currentBinding != null) {
                LinearLayout nativeContainer = (LinearLayout) currentBinding.nativeContainer;
                nativeContainer.setVisibility(0);
                activity.showNativeAd("OnBOARDING_REFRESHABLE_NATIVE_ID", RemoteFlags.nativeRefreshEnabled, RemoteFlags.onBoardingNativeStyle,
                        nativeContainer, true);
                return;
            }
        } else {
            OnBoardingBinding currentBinding = activity.binding;
            if (currentBinding != null) {
                ((LinearLayout) currentBinding.nativeContainer).setVisibility(8);
            }
        }
    }

    /**
     * Only the first back press triggers the onboarding interstitial. Every later press returns
     * here without doing anything, and the base back handling is never called.
     */
    @Override
    public final void handleBackPressed() {
        AppUtils.logEvent(this, "Onboarding-back-click");
        if (hasShownOnBoardingInterstitial) {
            return;
        }
        hasShownOnBoardingInterstitial = true;
        getSplashFlowController().showInterstitial("onBoardingInterstitial", this, RemoteFlags.onBoardingInterstitialEnabled,
                new ActionCallback(15, this));
    }

    /**
     * Rebuilds the dots from scratch: it clears the indicator, adds count dots, and gives the dot
     * at selected the other background. For example, selected 1 and count 3 gives three dots with
     * the middle one marked. A selected value outside 0 to count-1 marks none, and count 0 leaves
     * the indicator empty.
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
            View dot = new FrameLayout(this);
            // -2 is WRAP_CONTENT for both sides. The margins are in pixels, so the spacing does
            // not scale with screen density.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            params.setMargins(8, 5, 8, 5);
            dot.setBackgroundResource(position == selected ? 2131231102 : 2131231116);
            OnBoardingBinding addBinding = this.binding;
            if (addBinding != null) {
                ViewGroup indicator = (LinearLayout) addBinding.dotsLayout;
                if (indicator != null) {
                    indicator.addView(dot, params);
                }
            }
        }
        // Invalidate and request layout so the replaced children are drawn and measured again.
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
        View view = getLayoutInflater().inflate(2131558442, null, false);
        // As on the other screens, missingId names the view being checked so a missing one is
        // reported by resource name. The last two lookups set it only in their else branches, with
        // the same result.
        int missingId = 2131361970;
        if ((LinearLayout) ViewUtils.findChildViewById(view, 2131361970) != null) {
            missingId = 2131362345;
            LinearLayout indicatorLayout = (LinearLayout) ViewUtils.findChildViewById(view, 2131362345);
            if (indicatorLayout != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                missingId = 2131362442;
                MaterialTextView headerText = (MaterialTextView) ViewUtils.findChildViewById(view, 2131362442);
                if (headerText != null) {
                    missingId = 2131362529;
                    LinearLayout nativeLayout = (LinearLayout) ViewUtils.findChildViewById(view, 2131362529);
                    if (nativeLayout != null) {
                        missingId = 2131362606;
                        MaterialTextView nextText = (MaterialTextView) ViewUtils.findChildViewById(view, 2131362606);
                        if (nextText != null) {
                            missingId = 2131362613;
                            ProgressBar loadingBar = (ProgressBar) ViewUtils.findChildViewById(view, 2131362613);
                            if (loadingBar != null) {
                                missingId = 2131362709;
                                TextView skipText = (TextView) ViewUtils.findChildViewById(view, 2131362709);
                                if (skipText != null) {
                                    missingId = 2131362766;
                                    MaterialTextView subtitleText = (MaterialTextView) ViewUtils.findChildViewById(view, 2131362766);
                                    if (subtitleText != null) {
                                        MaterialTextView startText = (MaterialTextView) ViewUtils.findChildViewById(view, 2131362809);
                                        if (startText != null) {
                                            ViewPager2 viewPager = (ViewPager2) ViewUtils.findChildViewById(view, 2131362976);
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
                                                this.binding = onBoardingBinding;
                                                setContentView(rootLayout);
                                                AppUtils.logEvent(this, "Onboarding-launch");
                                                // Preloads the onboarding interstitial when allowed
                                                if (RemoteFlags.interstitialPreloadEnabled && RemoteFlags.onBoardingInterstitialEnabled) {
                                                    SplashFlowController flowController = getSplashFlowController();
                                                    try {
                                                        if (!flowController.preferences.isPremium() && flowController.networkChecker.isConnected()) {
                                                            // canLoad is cleared before the load starts, so a
                                                            // second call cannot start another request while no
                                                            // ad is held. It is set back to true when the user
                                                            // is premium or offline, or when starting the load
                                                            // throws, so a later attempt can run.
                                                            if (flowController.interstitialAd == null && flowController.canLoad) {
                                                                flowController.canLoad = false;
                                                                String adUnitId = getString(2131952041);
                                                                ConfigBuilder builder = new ConfigBuilder(8);
                                                                InterstitialLoader.load(this, adUnitId, new RequestSpec(builder),
                                                                        new WebViewInstallCallback(flowController, this, 2));
                                                            }
                                                        } else {
                                                            flowController.canLoad = true;
                                                        }
                                                    } catch (Exception e) {
                                                        flowController.canLoad = true;
                                                    }
                                                }
                                                if (RemoteFlags.onBoardingNativeEnabled && !getPreferences().isPremium() && getNetworkChecker().isConnected()) {
                                                    OnBoardingBinding nativeBinding = this.binding;
                                                    if (nativeBinding != null) {
                                                        LinearLayout nativeContainer = (LinearLayout) nativeBinding.nativeContainer;
                                                        nativeContainer.setVisibility(0);
                                                        showNativeAd("OnBOARDING_NATIVE_ID", RemoteFlags.onBoardingNativeEnabled,
                                                                RemoteFlags.onBoardingNativeStyle, nativeContainer, RemoteFlags.nativeRefreshEnabled);
                                                    }
                                                } else {
                                                    OnBoardingBinding nativeBinding = this.binding;
                                                    if (nativeBinding != null) {
                                                        ((LinearLayout) nativeBinding.nativeContainer).setVisibility(8);
                                                    }
                                                }
                                                BaseBundle extras = getIntent().getExtras();
                                                if (extras != null) {
                                                    extras.getBoolean("isFromSplash");
                                                }
                                                // Three title resources are added, so pageCount
                                                // becomes 3. The adapter gets this same list object,
                                                // not a copy, so later changes to pageTitles reach
                                                // it.
                                                ArrayList titles = this.pageTitles;
                                                titles.add(Integer.valueOf(2131886090));
                                                titles.add(Integer.valueOf(2131886091));
                                                titles.add(Integer.valueOf(2131886092));
                                                pageCount = titles.size();
                                                LazyValue adapterValue = this.adapter;
                                                OnBoardingAdapter pagerAdapter = (OnBoardingAdapter) adapterValue.getValue();
                                                pagerAdapter.titles = titles;
                                                pagerAdapter.notifyDataSetChanged();
                                                OnBoardingBinding pagerBinding = this.binding;
                                                if (pagerBinding != null) {
                                                    ViewPager2 boundPager = (ViewPager2) pagerBinding.viewPager;
                                                    ((ArrayList) boundPager.z.b).add(pageCallback);
                                                    boundPager.setAdapter((OnBoardingAdapter) adapterValue.getValue());
                                                    // Swiping is turned off, so pages change only
                                                    // through code.
                                                    boundPager.setUserInputEnabled(false);
                                                }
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
                                                    // Posted to the root so it runs later on the main
                                                    // thread, after setContentView and the rest of this
                                                    // method have finished.
                                                    PostedTask task = new PostedTask(6, this);
                                                    ((ConstraintLayout) firstPageBinding.root).post(task);
                                                }
                                                CoroutineLauncher.launch(Z_2.f(this), null, null, new OnBoardingStartupTask(this, null), 3);
                                                return;
                                            }
                                            missingId = 2131362976;
                                        } else {
                                            missingId = 2131362809;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. The message carries that view's resource
        // name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
