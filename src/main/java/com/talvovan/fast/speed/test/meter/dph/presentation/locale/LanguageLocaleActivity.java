package com.talvovan.fast.speed.test.meter.dph.presentation.locale;

import adflow.AdapterCallback;
import adflow.DelayedAdRunnable;
import adflow.SplashAdController;
import adflow.SplashFlowController;

import results.ResultCallback;

import base.ActivityAction;
import base.AdManager;
import base.BaseActivity;
import base.ConsentRequestListener;

import views.ViewHelper;

import O7.D_2;

import E7.i_2;

import localescreen.LanguageLocaleActivityInjector;
import localescreen.LocaleAdapter;
import localescreen.LocaleSearchWatcher;
import localescreen.LocaleUiJob;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Z_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import h.a_2;

import java.util.ArrayList;
import java.util.List;

import layouts.LocaleBindingHolder;

import remote.AdLoadingDialog;
import remote.RemoteFlags;

import callbacks.DeferredCallback;
import callbacks.InterstitialCallback;

import listeners.ViewClickListener;

import splash.SplashViewModel;

import core.ActivityComponentImpl;
import core.AppComponent;
import core.AppPreferences;
import core.AppUtils;
import core.UserSessionChecker;

/**
 * Language selection screen. When opened from the splash flow, back press runs its own
 * interstitial sequence. Otherwise it uses the shared interstitial request.
 */
public final class LanguageLocaleActivity extends BaseActivity {

    public boolean injected = false;
    public LocaleBindingHolder binding;
    public boolean fromSplash;
    public LocaleAdapter localeAdapter;
    public boolean navigating;

    public static final int DEFAULT_STATE = 0;

    public LanguageLocaleActivity() {
        super();

        i(new ConsentRequestListener(this, 9));

        l(
                new ResultCallback(10, this),
                new a_2(2)
        );
    }

    @Override
    public final void handleBackPressed() {
        AppUtils.logEvent(this, "Language-back-click");
        // This path applies only when the launching intent set "isFromSplash". The navigating flag
        // makes repeated back presses return early once the sequence has started.
        if (fromSplash) {
            if (navigating) {
                return;
            }
            navigating = true;
            SplashFlowController flowController = getSplashFlowController();

            boolean finalInterstitialEnabled = RemoteFlags.splashLanguageInterstitialEnabled;
            DeferredCallback finishCallback =
                    new DeferredCallback(18, this);

            // With no loaded interstitial, an ad-free user or the remote flag off, the finish
            // callback runs at once and no dialog is shown.
            if (flowController.interstitialAd == null ||
                    flowController.userSession.isAdFree() ||
                    !finalInterstitialEnabled) {
                finishCallback.invoke();
                return;
            }

            // Show a loading dialog and run the interstitial after a short delay
            flowController.pendingCallback = finishCallback;
            // Any earlier loading dialog is dismissed and cleared first, so the controller tracks
            // only the dialog created here.
            final var previousDialog = flowController.loadingDialog;
            if (previousDialog != null) previousDialog.dismissLoading();
            flowController.loadingDialog = null;
            final var localeLoadingDialog = new AdLoadingDialog(this);
            flowController.loadingDialog = localeLoadingDialog;
            localeLoadingDialog.showLoading();
            // The delayed step runs 1000 ms (one second) after the loading dialog appears.
            flowController.handler.postDelayed(new DelayedAdRunnable(1, flowController, this), 1000L);
        } else {
            // Outside the splash flow, the language interstitial flag is used rather than the
            // splash one.
            getSplashFlowController().showInterstitial("languageInterstitial", this, RemoteFlags.languageInterstitialEnabled, new InterstitialCallback(18, this));
        }
    }

    // Injects the dependencies from the component only once
    @Override
    public final void inject() {
        // Repeated calls keep the dependencies from the first injection.
        if (!injected) {
            injected = true;
            AppComponent appComponent = ((ActivityComponentImpl) ((LanguageLocaleActivityInjector) c())).appComponent;
            appPreferences = (AppPreferences) appComponent.appPreferencesProvider.get();
            splashAdController = (SplashAdController) appComponent.splashAdControllerProvider.get();
            splashViewModel = (SplashViewModel) appComponent.splashViewModelProvider.get();
            userSessionChecker = (UserSessionChecker) appComponent.userSessionCheckerProvider.get();
            adManager = (AdManager) appComponent.adManagerProvider.get();
            splashFlowController = (SplashFlowController) appComponent.splashFlowControllerProvider.get();
        }
    }

    /**
     * Before binding is assigned, this never returns normally. If the call on i_2 returns, throw
     * null raises a NullPointerException.
     */
    public final LocaleBindingHolder getBinding() {
        var currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        } else {
            i_2.j("binding");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the required views; a missing one ends in the exception below
        final var view = getLayoutInflater().inflate(2131558438, null, false);
        // Holds the ID of the view currently being looked up. When a lookup returns null, this is
        // still that view's ID, and the exception names it.
        int id;
        id = 2131361984;
        final var adShimmerGroup = (LinearLayout) ViewHelper.findChildViewById(view, 2131361984);
        if (adShimmerGroup != null) {
            id = 2131361989;
            LinearLayout contentLayout = (LinearLayout) ViewHelper.findChildViewById(view, 2131361989);
            if (contentLayout != null) {
                id = 2131361991;
                AppCompatImageView done = (AppCompatImageView) ViewHelper.findChildViewById(view, 2131361991);
                if (done != null) {
                    id = 2131362012;
                    AppCompatImageView doneLayout = (AppCompatImageView) ViewHelper.findChildViewById(view, 2131362012);
                    if (doneLayout != null) {
                        // The inflated root must itself be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        var rootLayout = (ConstraintLayout) view;
                        id = 2131362356;
                        ImageView headerLayout = (ImageView) ViewHelper.findChildViewById(view, 2131362356);
                        if (headerLayout != null) {
                            id = 2131362357;
                            ImageView hintText = (ImageView) ViewHelper.findChildViewById(view, 2131362357);
                            if (hintText != null) {
                                id = 2131362529;
                                LinearLayout ll = (LinearLayout) ViewHelper.findChildViewById(view, 2131362529);
                                if (ll != null) {
                                    id = 2131362613;
                                    ProgressBar progressBar = (ProgressBar) ViewHelper.findChildViewById(view, 2131362613);
                                    if (progressBar != null) {
                                        id = 2131362656;
                                        RecyclerView rvLocale = (RecyclerView) ViewHelper.findChildViewById(view, 2131362656);
                                        if (rvLocale != null) {
                                            id = 2131362674;
                                            // These two views must exist in the layout, but they
                                            // are not kept in the binding holder.
                                            if ((LinearLayout) ViewHelper.findChildViewById(view, 2131362674) != null) {
                                                id = 2131362886;
                                                if ((TextView) ViewHelper.findChildViewById(view, 2131362886) != null) {
                                                    id = 2131362956;
                                                    EditText searchInput = (EditText) ViewHelper.findChildViewById(view, 2131362956);
                                                    if (searchInput != null) {
                                                        binding = new LocaleBindingHolder(rootLayout, contentLayout, doneLayout, hintText, ll, progressBar, rvLocale, searchInput);
                                                        // The content view is set first, before any other
                                                        // setup reads views through getBinding.
                                                        setContentView((ConstraintLayout) getBinding().rootLayout);
                                                        AppUtils.logEvent(this, "Language-launch");

                                                        // fromSplash stays false when the intent has no
                                                        // extras. getBoolean also returns false when the key
                                                        // is absent.
                                                        BaseBundle extras = getIntent().getExtras();
                                                        if (extras != null) {
                                                            fromSplash = extras.getBoolean("isFromSplash");
                                                            Log.d("splash", String.valueOf(fromSplash));
                                                        }

                                                        // The native ad is requested only when the remote
                                                        // flag is on, the user is not ad-free and ad
                                                        // eligibility holds. Otherwise the container is
                                                        // GONE.
                                                        if (RemoteFlags.localeNativeEnabled && !getUserSessionChecker().isAdFree() && getAdEligibility().isEligible()) {
                                                            ((LinearLayout)this.getBinding().adContainer).setVisibility(View.VISIBLE);
                                                            this.showNativeAd("LOCALE_NATIVE_ID", RemoteFlags.localeNativeEnabled, RemoteFlags.localeNativeSecondary, (LinearLayout)this.getBinding().adContainer, RemoteFlags.localeNativeStyle);
                                                        }
                                                        else {
                                                            ((LinearLayout)this.getBinding().adContainer).setVisibility(View.GONE);
                                                        }
                                                        getUserSessionChecker().getLanguage();

                                                        // Remember the language selected at launch
                                                        UserSessionChecker userSession = getUserSessionChecker();
                                                        String language = getUserSessionChecker().getLanguage();
                                                        SharedPreferences.Editor editor = userSession.preferences.edit();
                                                        editor.putString("localeLangRunTime", language);
                                                        editor.apply();
                                                        var localeBinding = this.getBinding();
                                                        ((LinearLayout) localeBinding.topLayout).setOnClickListener(new ViewClickListener(5, this));
                                                        ((AppCompatImageView) localeBinding.topIcon).setOnClickListener(new ViewClickListener(6, localeBinding));
                                                        userSession = getUserSessionChecker();

                                                        AdapterCallback itemCallback =
                                                                new AdapterCallback(11, this);
                                                        this.localeAdapter = new LocaleAdapter(userSession, this, itemCallback);
                                                        this.w();

                                                        GridLayoutManager layoutManager = new GridLayoutManager();
                                                        RecyclerView recyclerView = (RecyclerView) localeBinding.recyclerView;
                                                        recyclerView.setLayoutManager(layoutManager);
                                                        recyclerView.setAdapter(this.localeAdapter);
                                                        LocaleAdapter adapter = this.localeAdapter;
                                                        if (adapter != null) {
                                                            // allItems is cleared before filling, so it never
                                                            // holds duplicate languages. n gets its own
                                                            // ArrayList copy, so changes to that list leave
                                                            // allItems and AppUtils.languages untouched.
                                                            List languages = AppUtils.languages;
                                                            adapter.allItems.clear();
                                                            adapter.allItems.addAll(languages);
                                                            adapter.n(new ArrayList(languages));
                                                        }

                                                        // The search watcher is attached only after the
                                                        // adapter holds the full language list.
                                                        final var searchWatcher = new LocaleSearchWatcher(localeBinding, this);
                                                        ((EditText) localeBinding.searchField).addTextChangedListener(searchWatcher);

                                                        ViewHelper.setOnClick((ImageView) localeBinding.actionIcon,
                                                                new ActivityAction(10, this));

                                                        D_2.v(Z_2.f(this), null, null, new LocaleUiJob(localeBinding, null), 3);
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

        // getResourceName gives the full "package:type/entry" name of the missing view.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
