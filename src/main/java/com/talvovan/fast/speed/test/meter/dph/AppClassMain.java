/*
 * Prepares the application process, then follows which activity is in front. attachBaseContext
 * wraps the base context through ContextUtils and installs secondary dex files before anything
 * else runs. onCreate then pulls the settings, the notification manager and the app-open ad
 * manager from the generated component once. initServices runs at most once; it starts crash
 * reporting, registers this object for activity callbacks, listens for network changes and creates
 * notification channels, each step in its own try so one failure does not stop the rest. After
 * registration, the start, resume and destroy callbacks keep currentActivity and the static
 * AppUtil.analyticsEnabled flag in step.
 */
package com.talvovan.fast.speed.test.meter.dph;

import app.component.ComponentHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import factory.ComponentFactory;

import locale.ContextUtils;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import app.ads.AppOpenAdManager;

import checks.NullChecks;

import com.google.android.gms.ads.AdActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.IAPActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.SplashActivity;
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UpgradePremiumActivity;

import app.network.AppUtil;
import app.network.NetworkStateCallback;
import app.network.NetworkStateHolder;

import app.mainscreen.CoreComponent;

import app.settings.AppSettings;

import config.AdConfig;

import services.ServiceRegistry;

import crash.CrashReporter;

import multidex.MultiDexCompat;

import util.NotificationHelper;

import java.io.File;

public final class AppClassMain extends Application implements Application.ActivityLifecycleCallbacks, GeneratedComponentManager<Object> {
    /**
     * Set in onCreate from getApplicationContext and null until then, so static readers must not
     * run before the application is created.
     */
    public static Context appContext;
    public AppSettings appSettings;
    public NotificationManager notificationManager;
    public AppOpenAdManager appOpenAdManager;
    public boolean appOpenObserverAdded;
    public boolean servicesInitialized;
    /**
     * Holds the activity last started or resumed. It is cleared only when that same activity is
     * destroyed, never on pause or stop.
     */
    public Activity currentActivity;
    /**
     * Guards initComponents, so the provider lookups happen on the first call only.
     */
    public boolean componentsInitialized = false;
    /**
     * Shared by initComponents and generatedComponent, so both read the same component.
     */
    public final ComponentHolder componentsProvider = new ComponentHolder(new ComponentFactory(29, this));

    /**
     * Resolves the three dependencies on the first call only, but calls Application.onCreate on
     * every call. That is why onCreate delegates here instead of calling super itself; calling
     * both would run the superclass twice.
     */
    public final void initComponents() {
        if (!this.componentsInitialized) {
            this.componentsInitialized = true;
            CoreComponent component = (CoreComponent) this.componentsProvider.generatedComponent();
            this.appSettings = (AppSettings) component.appSettingsProvider.get();
            this.notificationManager = (NotificationManager) component.notificationManagerProvider.get();
            this.appOpenAdManager = (AppOpenAdManager) component.adManagerProvider.get();
        }

        super.onCreate();
    }

    @Override
    public final void attachBaseContext(Context base) {
        NullChecks.checkParameter("base", base);
        // The wrapper from ContextUtils, not the raw context, becomes this application's base
        // context, and the multidex step runs on top of it.
        this.installMultiDex(ContextUtils.wrap(base));
    }

    // Installs the secondary dex files unless the VM already supports multidex
    public final void installMultiDex(Context base) {
        // The base context must be attached before getApplicationInfo below can return anything.
        super.attachBaseContext(base);
        Log.i("MultiDex", "Installing application");
        if (MultiDexCompat.vmSupportsMultiDex) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = this.getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                // A null ApplicationInfo, whether returned or forced by the caught
                // RuntimeException, ends the method quietly without installing.
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                // Passes the APK path and the app's data directory from ApplicationInfo to the
                // install.
                MultiDexCompat.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any other failure is rethrown unchecked with the original message in its text,
                // so startup fails instead of continuing without the extra classes.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
            Log.i("MultiDex", "install done");
        }
    }

    // The flag is cleared while a splash, ad or purchase screen is in front
    public final void updateAdFlag() {
        Activity activity = this.currentActivity;
        // For example, with useUpgradePremiumScreen true, an IAPActivity in front leaves the flag
        // true, because only UpgradePremiumActivity is tested. A null currentActivity matches no
        // instanceof and also gives true.
        AppUtil.analyticsEnabled = !(activity instanceof SplashActivity)
                && !(activity instanceof AdActivity)
                && (AdConfig.useUpgradePremiumScreen
                        ? !(activity instanceof UpgradePremiumActivity)
                        : !(activity instanceof IAPActivity));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentsProvider.generatedComponent();
    }

    /**
     * The flag is set before any work, so a step that fails is not retried on a later call.
     */
    public final void initServices() {
        if (!this.servicesInitialized) {
            this.servicesInitialized = true;

            try {
                ServiceRegistry.initialize(this);
                // A missing crash reporter surfaces as the NullPointerException below. The catch
                // only prints it, and startup continues with the next step.
                CrashReporter crashReporter = (CrashReporter) ServiceRegistry.getInstance().get(CrashReporter.class);
                if (crashReporter == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashReporter.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Activity callbacks start only from here, so activities started before
                // initServices runs do not update currentActivity or analyticsEnabled.
                this.registerActivityLifecycleCallbacks(this);
            } catch (Exception ignored) {

            }

            try {
                NetworkStateCallback callback = new NetworkStateCallback(this);
                ConnectivityManager connectivityManager = callback.connectivityManager;
                try {
                    // Older versions get the initial state here; newer ones get it from the callback
                    if (Build.VERSION.SDK_INT < 29) {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                        // For example, no active network gives null, which is stored as false.
                        NetworkStateHolder.setConnected(connected);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Registered after the initial state is stored, so later callback updates
                // overwrite that state rather than the reverse.
                connectivityManager.registerNetworkCallback(callback.networkRequest, callback);
            } catch (Exception ignored) {

            }

            try {
                NotificationManager manager = this.notificationManager;
                // A null manager means initComponents has not run. throwUninitialized reports it,
                // throw null makes sure something is thrown even if the helper returns, and the
                // empty catch then skips channel creation.
                if (manager == null) {
                    NullChecks.throwUninitialized("mNotificationManager");
                    throw null;
                }

                NotificationHelper.createChannels(manager, this);
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Created, paused, stopped and saved-state events only check their parameters and leave
        // the tracked activity alone.
        NullChecks.checkParameter("activity", activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        NullChecks.checkParameter("activity", activity);
        // Only the tracked activity's end clears it and re-enables the flag.
        if (activity == this.currentActivity) {
            this.currentActivity = null;
            AppUtil.analyticsEnabled = true;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        NullChecks.checkParameter("activity", activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        NullChecks.checkParameter("activity", activity);
        // Both start and resume record the activity. An activity that comes back without being
        // destroyed is tracked again and the flag is recomputed.
        this.currentActivity = activity;
        this.updateAdFlag();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        NullChecks.checkParameter("activity", activity);
        NullChecks.checkParameter("bundle", bundle);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        NullChecks.checkParameter("activity", activity);
        this.currentActivity = activity;
        this.updateAdFlag();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        NullChecks.checkParameter("activity", activity);
    }

    @Override
    public final void onCreate() {
        // initComponents also runs Application.onCreate, so appContext is assigned only after the
        // superclass is created.
        this.initComponents();
        appContext = getApplicationContext();
    }

    // The name the splash reads the settings under (Kotlin property syntax).
    public final AppSettings getPrefs() {
        return appSettings;
    }
}
