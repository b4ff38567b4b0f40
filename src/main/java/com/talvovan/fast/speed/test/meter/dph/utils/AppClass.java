/*
 * Application class for the app. During attachBaseContext it installs multidex. In onCreate it
 * builds the app component once, keeps its AppOpenAdManager, and publishes the application
 * context. initServices runs its body once per instance, guarded by thirdPartyInitialized. Within
 * this class it is the only place the lifecycle callbacks are registered, so currentActivity and
 * AppUtils.appOpenAllowed are not updated until it has run. It then starts Firebase and
 * Crashlytics and queues two messaging topic subscriptions. Each of those three steps swallows its
 * own failures, so one failing step does not skip the next.
 */
package com.talvovan.fast.speed.test.meter.dph.utils;

import tasks.ListenerTask;
import tasks.TaskDispatcher;
import tasks.TaskExecutor;
import tasks.TaskExecutorHolder;

import ads.AppOpenAdManager;

import deferred.DeferredTask;

import runtime.Preconditions;

import contexts.BaseContextProvider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.talvovan.fast.speed.test.meter.dph.presentation.splash.SplashActivity;

import supply.ConfigBuilder;

import java.io.File;
import java.util.HashSet;

import components.SafeLazy;

import provider.ComponentProvider;

import multidex.MultiDexHelper;

import crashlytics.CrashlyticsComponent;

import core.AppComponent;
import core.AppComponentRoot;
import core.AppUtils;

import firebase.FirebaseCore;

import messaging.MessagingStore;

public final class AppClass extends Application implements Application.ActivityLifecycleCallbacks, ComponentProvider {
    /**
     * Set in onCreate after initAppComponents, so it is null before onCreate runs.
     */
    public static Context appContext;
    /**
     * Set when any activity starts or resumes, and cleared when any activity is destroyed, even
     * one that is not the current activity.
     */
    public Activity currentActivity;
    public boolean started;
    /**
     * Guards initAppComponents so that the component lookup and the settings assignment happen at
     * most once.
     */
    public boolean componentInitialized = false;
    /**
     * Both getComponent and initAppComponents read from this one holder.
     */
    public final SafeLazy componentProvider = new SafeLazy(new ConfigBuilder(this));
    /**
     * The AppOpenAdManager taken from the app component in initAppComponents; it stays null until
     * onCreate.
     */
    public AppOpenAdManager settings;
    /**
     * Set before any service setup runs, so a second call does nothing even if the first call's
     * steps failed.
     */
    public boolean thirdPartyInitialized;

    public final void installMultiDex(Context context) {
        // The base context must be attached first. getApplicationInfo delegates to it, and without
        // it the call would throw and be mistaken for a test context.
        super.attachBaseContext(context);
        HashSet installedApks = MultiDexHelper.installedApks;
        Log.i("MultiDex", "Installing application");
        // On a VM that loads multiple dex files natively, no patching is needed.
        if (MultiDexHelper.vmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        try {
            ApplicationInfo applicationInfo;
            try {
                applicationInfo = getApplicationInfo();
            } catch (RuntimeException e) {
                Log.w("MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e);
                applicationInfo = null;
            }
            // A missing ApplicationInfo is treated as a test context, and the method returns
            // without installing.
            if (applicationInfo == null) {
                Log.i("MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                return;
            }
            // Installation uses the APK path from sourceDir and the app's data directory.
            MultiDexHelper.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
        } catch (Exception e) {
            Log.e("MultiDex", "MultiDex installation failure", e);
            // Any installation failure is rethrown, so startup fails at this point instead of
            // continuing.
            throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
        }
        Log.i("MultiDex", "install done");
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The incoming context is wrapped by BaseContextProvider before it reaches
        // installMultiDex.
        installMultiDex(BaseContextProvider.wrap(context));
    }

    public final void initServices() {
        if (!thirdPartyInitialized) {
            thirdPartyInitialized = true;
            try {
                registerActivityLifecycleCallbacks(this);
            } catch (Exception ignored) {
            }

            try {
                FirebaseCore.initialize(this);
                // A missing Crashlytics component throws inside the try, so only the Crashlytics
                // setup is skipped.
                CrashlyticsComponent crashlyticsComponent = (CrashlyticsComponent) FirebaseCore.getDefault().lookup(CrashlyticsComponent.class);
                if (crashlyticsComponent == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }

                crashlyticsComponent.initialize();
            } catch (Exception ignored) {
            }

            try {
                MessagingStore store = FirebaseMessaging.l;
                FirebaseMessaging firebaseMessaging;
                synchronized (FirebaseMessaging.class) {
                    firebaseMessaging = FirebaseMessaging.getInstance(FirebaseCore.getDefault());
                }
                String packageName = getPackageName();
                // Calling getClass on a null reference throws NullPointerException, which the
                // surrounding catch absorbs.
                firebaseMessaging.getClass();
                // Subscribe to the package-name topic, then to the shared topic
                DeferredTask packageTopic = new DeferredTask(13, packageName);
                TaskDispatcher topicsTask = firebaseMessaging.h;
                topicsTask.getClass();
                TaskExecutor mainExecutor = TaskExecutorHolder.mainThread;
                TaskDispatcher packageResult = new TaskDispatcher();
                ListenerTask packageListener = new ListenerTask(mainExecutor, packageTopic, packageResult);
                topicsTask.listenerQueue.enqueue(packageListener);
                topicsTask.flushIfComplete();
                DeferredTask sharedTopic = new DeferredTask(13, "simpleapplicationtech");
                TaskDispatcher topicsTask2 = firebaseMessaging.h;
                topicsTask2.getClass();
                TaskDispatcher sharedResult = new TaskDispatcher();
                ListenerTask sharedListener = new ListenerTask(mainExecutor, sharedTopic, sharedResult);
                topicsTask2.listenerQueue.enqueue(sharedListener);
                topicsTask2.flushIfComplete();
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public final Object getComponent() {
        // Returns the value from the same holder that initAppComponents reads.
        return this.componentProvider.get();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Preconditions.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");
        this.currentActivity = null;
        boolean enabled = AppUtils.enabled;
        // Once an activity is destroyed, app-open ads are allowed again until the next start or
        // resume recomputes the flag.
        AppUtils.appOpenAllowed = true;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");
        boolean enabled = AppUtils.enabled;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");
        boolean enabled = AppUtils.enabled;
        this.currentActivity = activity;
        // App-open ads are not allowed over the splash screen or an ad activity
        AppUtils.appOpenAllowed = !(activity instanceof SplashActivity) && !(activity instanceof AdActivity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
         Preconditions.checkNotNullParameter(activity, "activity");
         Preconditions.checkNotNullParameter(bundle, "bundle");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
         Preconditions.checkNotNullParameter(activity, "activity");
         this.currentActivity = activity;
         boolean enabled = AppUtils.enabled;
         // The same rule is applied here as on resume, so the flag is already correct as soon as
         // an activity becomes visible.
         AppUtils.appOpenAllowed = !(activity instanceof SplashActivity) && !(activity instanceof AdActivity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");
    }

    public final void initAppComponents() {
        if (!this.componentInitialized) {
            this.componentInitialized = true;
            AppComponent appComponent = (AppComponent) (AppComponentRoot) componentProvider.get();
            settings = (AppOpenAdManager) appComponent.appOpenAdManager.get();
        }
        // super.onCreate sits outside the guard, so it runs on every call.
        super.onCreate();
    }

    @Override
    public final void onCreate() {
        // The component is built before appContext is published, so settings is already set by the
        // time appContext is non-null.
        initAppComponents();
        appContext = getApplicationContext();
    }
}
