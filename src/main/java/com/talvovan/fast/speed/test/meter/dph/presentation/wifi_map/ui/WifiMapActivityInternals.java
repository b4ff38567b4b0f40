/*
 * Builds the wifi map screen on an ActivityBase. injectDependencies fills the base class's
 * preference, ad, splash and session fields from the app component. onCreate turns on edge-to-edge
 * drawing before it inflates activity_container. On first creation it adds one WifiMapFragment to
 * fragment_container; a recreated activity keeps the fragment the manager restored. Back goes
 * straight to finish, with no ad or confirmation step.
 */
package com.talvovan.fast.speed.test.meter.dph.presentation.wifi_map.ui;

/* The other version's wiring of WifiMapActivity (its own base class and injection, and the edge-to-edge set-up
 * written out from androidx.activity), kept verbatim and out of the build: the screen is joined to the main
 * version's BaseAdActivity and calls EdgeToEdge.enable. */

import ads.SplashAdController;
import ads.SplashFlowController;

import com.talvovan.fast.speed.test.meter.dph.R;

import consent.AdManager;
import consent.ConsentRequestListener;

import functions.DarkDetector;

import viewmodels.SplashViewModel;

import base.ActivityBase;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import edgetoedge.SystemBarStyleCompanion;
import edgetoedge.BarStyle;
import edgetoedge.SystemBarScrim;
import edgetoedge.ImplBase;
import edgetoedge.ImplApi26;
import edgetoedge.ImplApi28;
import edgetoedge.ImplApi29;
import edgetoedge.ImplApi30;

import fragments.FragmentStackManager;

import edgecompat.EdgeToEdgeImpl;

import features.ComponentSource;
import features.WifiMapFragment;

import core.AppPreferences;
import core.UserSessionChecker;
import core.AppComponentHolder;
import core.AppComponent;

import runtime.Preconditions;

/**
 * Hosts a single WifiMapFragment in the container layout; back always finishes the activity.
 */
final class WifiMapActivityInternals extends ActivityBase {
    /**
     * Starts false. injectDependencies sets it before it reads the component, so a second call
     * skips all the lookups.
     */
    public boolean injected = false;

    public WifiMapActivityInternals() {
        // Registered in the constructor, so the listener is in place before any lifecycle callback
        // runs.
        addContextListener(new ConsentRequestListener(this, 13));
    }

    @Override
    public final void handleBack() {
        // Finishing returns the user to the activity below this one in the task.
        finish();
    }

    @Override
    public final void injectDependencies() {
        // The flag makes injection run once; later calls keep the first set of dependencies.
        if (!injected) {
            injected = true;
            // The component must be both a ComponentSource and an AppComponentHolder; otherwise
            // the cast throws ClassCastException before any field is assigned.
            AppComponent appComponent = ((AppComponentHolder) ((ComponentSource) getComponent())).appComponent;
            // Each provider's get() result is cast to the field's declared type, so a provider of
            // another type fails at this point.
            this.appPreferences = (AppPreferences) appComponent.appPreferences.get();
            this.splashAdController = (SplashAdController) appComponent.splashAdController.get();
            this.splashViewModel = (SplashViewModel) appComponent.splashViewModel.get();
            this.userSessionChecker = (UserSessionChecker) appComponent.userSessionChecker.get();
            this.adManager = (AdManager) appComponent.adManager.get();
            this.splashFlowController = (SplashFlowController) appComponent.splashFlowController.get();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        EdgeToEdgeImpl impl;
        super.onCreate(bundle);
        int defaultScrim = SystemBarScrim.LIGHT;
        DarkDetector darkDetector = SystemBarStyleCompanion.darkDetector;
        // Both bar styles share darkDetector; this one uses zero scrims, the other uses the light
        // and dark scrims.
        BarStyle auto = new BarStyle(0, 0, darkDetector);
        int lightScrim = SystemBarScrim.LIGHT;
        int darkScrim = SystemBarScrim.DARK;
        boolean firstCreation = true;
        BarStyle light = new BarStyle(lightScrim, darkScrim, darkDetector);
        // The decor view supplies both the resources the detector reads and the view that enable
        // styles.
        View decorView = getWindow().getDecorView();
        Preconditions.checkNotNullExpressionValue(decorView, "window.decorView");
        Resources resources = decorView.getResources();
        Preconditions.checkNotNullExpressionValue(resources, "view.resources");
        // The detector is run once for each dark flag passed to enable, both times against the
        // decor view's resources.
        boolean booleanValue = ((Boolean) darkDetector.invoke(resources)).booleanValue();
        Resources resources2 = decorView.getResources();
        Preconditions.checkNotNullExpressionValue(resources2, "view.resources");
        // The second flag comes from a fresh lookup of the same decor view's resources, so both
        // flags read the same configuration.
        boolean booleanValue2 = ((Boolean) darkDetector.invoke(resources2)).booleanValue();
        // Picks the newest implementation the device supports: 30, 29, 28, 26, else the base one.
        int sdkInt = Build.VERSION.SDK_INT;
        // On an API 29 device the first test fails and ImplApi29 is chosen; API 27 falls through
        // to ImplApi26, and anything below 26 gets ImplBase.
        if (sdkInt >= 30) {
            impl = new ImplApi30();
        } else if (sdkInt >= 29) {
            impl = new ImplApi29();
        } else if (sdkInt >= 28) {
            impl = new ImplApi28();
        } else if (sdkInt >= 26) {
            impl = new ImplApi26();
        } else {
            impl = new ImplBase();
        }
        // Window styling is applied before setContentView inflates the layout.
        Window window = getWindow();
        Preconditions.checkNotNullExpressionValue(window, "window");
        // Both bar styles, the window, the decor view and the two dark flags go to enable in this
        // order; the chosen implementation decides how each one is applied.
        impl.enable(auto, light, window, decorView, booleanValue, booleanValue2);
        Window window2 = getWindow();
        Preconditions.checkNotNullExpressionValue(window2, "window");
        // setUpWindow runs after enable on the same window, so whatever it sets is applied last.
        impl.setUpWindow(window2);
        // activity_container supplies the fragment_container view that the transaction below
        // targets.
        setContentView((int) R.layout.activity_container);
        // A non-null bundle means recreation; the fragment manager restores the existing fragment,
        // and adding another would put a second copy in the container.
        if (bundle != null) {
            firstCreation = false;
        }
        if (firstCreation) {
            FragmentStackManager childFragmentManager = getSupportFragmentManager();
            // getClass() here only forces a NullPointerException if the manager is null.
            childFragmentManager.getClass();
            fragments.BackStackTransaction transaction = new fragments.BackStackTransaction(childFragmentManager);
            // A new WifiMapFragment is created only on this first-creation path.
            transaction.add((int) R.id.fragment_container, new WifiMapFragment());
            transaction.commitInternal(false);
        }
    }
}
