/*
 * Shows the history screen. onCreate inflates the layout, checks every required view, stores them
 * in a HistoryBindingHolder, wires the back, action and delete-all clicks, starts HistoryUiJob and
 * loads the history. loadHistory shows the shared loading dialog, then runs LoadHistoryJob on the
 * IO dispatcher in the lifecycle scope. onResume closes any loading dialog that is still open and
 * loads again. Back presses go through onReady to an interstitial request. The binding field must
 * be set in onCreate before the listeners or jobs can use it.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation.history;

import androidx.lifecycle.ViewModelLazy;

import app.ads.AdPlacement;

import app.listeners.BaseAdActivity;

import app.network.AppUtil;

import callbacks.RetryCallback;

import config.AdConfig;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import locale.ContextUtils;

import views.ViewHelper;

import historyscreen.HistoryAdapter;
import historyscreen.HistoryClickListener;
import historyscreen.HistoryUiJob;
import historyscreen.HistoryViewModel;
import historyscreen.HistoryViewModelProducer;
import historyscreen.LoadHistoryJob;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.talvovan.fast.speed.test.meter.dph.R;

import holders.HistoryBindingHolder;

import core.LoadingDialogs;

public final class HistoryActivity extends BaseAdActivity {

    /**
     * Stays null until onCreate has found every required view; it is never assigned anywhere else.
     */
    public HistoryBindingHolder binding;
    /**
     * Built when it is first accessed, so the producers created in the constructor are not called
     * until then.
     */
    public final ViewModelLazy viewModel;
    public HistoryAdapter historyAdapter;

    public boolean injected = false;

    public HistoryActivity() {
        // The integer chooses which producer role an instance serves: 0 goes in as the factory
        // producer, 1 as the store producer and 2 as the extras producer.
        HistoryViewModelProducer factoryProducer = new HistoryViewModelProducer(this, 0);
        final HistoryViewModelProducer extrasProducer = new HistoryViewModelProducer(this, 2);

        // Lazily created view model: class, store producer, factory producer, extras producer
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HistoryViewModel.class), new HistoryViewModelProducer(this, 1), factoryProducer, extrasProducer);
    }

    /**
     * Logs the click before asking for the History_Back_Interstitial placement and passes a
     * RetryCallback that holds this activity.
     */
    public final void handleBackPressed() {
        AppUtil.logEvent(this, "History-back-click");
        getInterstitialController().showInterstitial(AdPlacement.History_Back_Interstitial, "historyItemInterstitial", this, AdConfig.historyBackInterstitial, new RetryCallback(16, this));
    }

    // Back (BaseAdActivity's back hook).
    @Override
    public final void onReady() {
        handleBackPressed();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped before super attaches it, so this activity's resource
        // lookups run through the wrapped context.
        super.attachBaseContext(ContextUtils.wrap(base));
    }

    public final void loadHistory() {
        // The dialog is shown on the calling thread before the IO job starts, so it is already up
        // while the load runs.
        LoadingDialogs.showLoading(this);
        // lifecycleScope ties the job to this activity, so the job is cancelled when the activity
        // is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadHistoryJob(this, null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the required views; a missing one ends in the exception below
        final var view = getLayoutInflater().inflate(R.layout.activity_history, null, false);
        // Holds the ID being looked up at each step, so the exception below names the first view
        // that is missing.
        int id;
        id = R.id.policyBack;
        ImageView backButton = ViewBindings.findChildViewById(view, R.id.policyBack);
        if (backButton != null) {
            id = R.id.histShimmer;
            Group shimmerGroup = ViewBindings.findChildViewById(view, R.id.histShimmer);
            if (shimmerGroup != null) {
                id = R.id.histDeleteAll;
                ImageView deleteAllButton = ViewBindings.findChildViewById(view, R.id.histDeleteAll);
                if (deleteAllButton != null) {
                    id = R.id.histEmpty;
                    LinearLayout emptyView = ViewBindings.findChildViewById(view, R.id.histEmpty);
                    if (emptyView != null) {
                        id = R.id.policyToolbar;
                        RelativeLayout toolbar = ViewBindings.findChildViewById(view, R.id.policyToolbar);
                        if (toolbar != null) {
                            // The layout root is cast directly, so a root of any other type throws
                            // ClassCastException here.
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            id = R.id.recyclerIndicator;
                            LinearLayout adContainer = ViewBindings.findChildViewById(view, R.id.recyclerIndicator);
                            if (adContainer != null) {
                                id = R.id.histList;
                                RecyclerView rvHistory = ViewBindings.findChildViewById(view, R.id.histList);
                                if (rvHistory != null) {
                                    id = R.id.trDone;
                                    MaterialButton start = ViewBindings.findChildViewById(view, R.id.trDone);
                                    if (start != null) {
                                        id = R.id.policyTitle;
                                        MaterialTextView title = ViewBindings.findChildViewById(view, R.id.policyTitle);
                                        if (title != null) {
                                            binding = new HistoryBindingHolder(rootLayout, backButton, shimmerGroup, deleteAllButton, emptyView, adContainer, rvHistory, start);
                                            setContentView(rootLayout);
                                            AppUtil.logEvent(this, "history-launch");

                                            // The native ad container is visible only when the
                                            // remote flag is on, the user is not ad-free and ad
                                            // eligibility holds. Otherwise it is GONE and takes no
                                            // layout space.
                                            // This screen shows no native ad in this version (no placement of
                                            // its own), so the container stays GONE.
                                            binding.adContainer.setVisibility(View.GONE);

                                            var viewBinding = binding;
                                            if (viewBinding != null) {
                                                ViewHelper.setOnClick(viewBinding.backButton, new HistoryClickListener(this, 0));
                                                ViewHelper.setOnClick(viewBinding.actionButton, new HistoryClickListener(this, 1));
                                                // EmptyCoroutineContext adds nothing, so the job
                                                // runs on the lifecycle scope's own main-thread
                                                // dispatcher and starts before the first history
                                                // load.
                                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HistoryUiJob(this, null));
                                                // On a fresh launch onResume follows onCreate, so
                                                // this load is followed right away by another:
                                                // onResume closes this dialog and then shows a new
                                                // one.
                                                loadHistory();
                                                ViewHelper.setOnClick(viewBinding.deleteAllButton, new HistoryClickListener(this, 2));
                                            }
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

        // For example, if histDeleteAll is absent, id still holds R.id.histDeleteAll, and the
        // message ends with that view's full resource name.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // LoadingDialogs.dialog is a static field shared by every caller of showLoading, so it may
        // hold a dialog from another screen or be null.
        final Dialog loadingDialog = LoadingDialogs.dialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                // The field is read again and checked for null before dismiss, in case it changed
                // after the first check.
                final Dialog dialog = LoadingDialogs.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception exception) {
                // Errors from dismiss are logged and not rethrown, so onResume still goes on to
                // reload the history.
                Log.e("mainTextView", String.valueOf(exception));
            }
        }
        loadHistory();
    }
}
