/*
 * Base for activities that take their consent, settings, network, billing, ad and Wi-Fi helpers
 * from a Hilt activity component, apply the stored theme and text direction, and may show the
 * consent form. The component manager is built lazily under a lock and serves both
 * generatedComponent and the view-model holder. injectOnce fills the helper fields, and the
 * getters throw until it has run. For that reason onCreate first runs setupViewModel, which
 * performs the superclass onCreate, and only then reads settings. Back presses are sent to the
 * subclass's onReady through DeferredAction.
 */
package app.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.internal.Intrinsics;

import com.talvovan.fast.speed.test.meter.dph.R;

import app.actions.ConsentResultAction;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdLoader;
import speedtest.ConfigRepository;
import speedtest.SpeedUtils;
import consent.ConsentManager;
import app.mainscreen.ActivityActionRunner;
import app.mainscreen.ActivityScopeComponent;
import app.mainscreen.CoreComponent;
import app.model.ColorItem;
import app.ads.PurchaseManager;
import app.settings.AppSettings;
import app.network.AppUtil;
import app.network.NetworkChecker;
import billing.BillingManager;
import network.WifiNetworkInfo;

public abstract class BaseAdActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public Activity context;
    public Boolean darkMode;
    public NetworkChecker internetController;
    public int statusColor;
    public AppSettings prefs;
    public ConfigRepository configRepository;
    public ConsentManager consentManager;
    public BillingManager productPurchaseHelper;
    public InterstitialAdManager interstitialController;
    public PurchaseManager analyticsController;
    public WifiNetworkInfo wifi;
    public NativeAdLoader nativeAdController;
    /**
     * volatile, so that the double-checked creation in getComponentManager hands other threads a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean initialized;
    /**
     * Monitor for creating componentManager. It is final and set in the constructor, so it exists
     * before any call to getComponentManager.
     */
    public final Object lock;

    public BaseAdActivity() {
        super();
        this.lock = new Object();
        this.initialized = false;
        // Registered before onCreate. androidx dispatches context-available listeners inside
        // ComponentActivity.onCreate, which here runs from setupViewModel.
        this.addOnContextAvailableListener(new ActivityActionRunner(this, 1));
    }

    // Languages written right to left, by the code stored under "LangStringAbr".
    public static boolean isRtlLanguage(String language) {
        // Only the six codes below give true. Any other code, and also null, gives false, because
        // each check calls equals on the literal. For example "fa" gives true and "en" gives
        // false.
        boolean rtl;
        if (!"ar".equals(language) && !"ur".equals(language) && !"fa".equals(language) && !"iw".equals(language) && !"ps".equals(language) && !"sd".equals(language)) {
            rtl = false;
        } else {
            rtl = true;
        }

        return rtl;
    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked test skips the lock once the manager exists. The second test inside the
        // lock stops two threads that both saw null from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Like the other getters here, it returns the field if set and otherwise throws Kotlin's
     * UninitializedPropertyAccessException naming the property. The throw null after it is never
     * reached; it only satisfies Java's rule that the branch must return or throw.
     */
    public final Activity getContext() {
        Activity activity = this.context;
        if (activity != null) {
            return activity;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("getContext");
            throw null;
        }
    }

    public final ConsentManager getConsentManager() {
        ConsentManager manager = this.consentManager;
        if (manager != null) {
            return manager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }
    }

    public final NetworkChecker getInternetController() {
        NetworkChecker checker = this.internetController;
        if (checker != null) {
            return checker;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("internetController");
            throw null;
        }
    }

    public final InterstitialAdManager getInterstitialController() {
        InterstitialAdManager manager = this.interstitialController;
        if (manager != null) {
            return manager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialController");
            throw null;
        }
    }

    public final NativeAdLoader getNativeAdController() {
        NativeAdLoader loader = this.nativeAdController;
        if (loader != null) {
            return loader;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("nativeAdController");
            throw null;
        }
    }

    public final AppSettings getPrefs() {
        AppSettings settings = this.prefs;
        if (settings != null) {
            return settings;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
    }

    public final WifiNetworkInfo getWifi() {
        WifiNetworkInfo info = this.wifi;
        if (info != null) {
            return info;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("wifi");
            throw null;
        }
    }

    // The name the Wi-Fi screens read the Wi-Fi info under.
    public final WifiNetworkInfo requireWifi() {
        return getWifi();
    }

    public void injectOnce() {
        if (!this.initialized) {
            this.initialized = true;
            // generatedComponent creates the component manager on first use. The result is cast to
            // the activity-scope type whose providers are read below.
            ActivityScopeComponent component = (ActivityScopeComponent) this.generatedComponent();
            this.context = component.activity;
            CoreComponent core = component.coreComponent;
            this.consentManager = (ConsentManager) core.consentManagerProvider.get();
            this.configRepository = (ConfigRepository) core.configRepositoryProvider.get();
            this.prefs = (AppSettings) core.appSettingsProvider.get();
            this.internetController = (NetworkChecker) core.networkCheckerProvider.get();
            core.preferenceModuleProvider.get();
            this.productPurchaseHelper = (BillingManager) core.billingManagerProvider.get();
            this.interstitialController = (InterstitialAdManager) core.interstitialAdManagerProvider.get();
            this.analyticsController = (PurchaseManager) core.purchaseManagerProvider.get();
            this.wifi = (WifiNetworkInfo) core.wifiNetworkInfoProvider.get();
            this.nativeAdController = (NativeAdLoader) core.nativeAdLoaderProvider.get();
        }

    }

    /**
     * DeferredAction calls this on every back press, in place of the default back handling,
     * because that callback is registered enabled.
     */
    public abstract void onReady();

    @Override
    public void onCreate(Bundle bundle) {

        // Must come first. It performs the superclass onCreate, and the getPrefs and
        // getConsentManager calls below throw while their fields are null.
        setupViewModel(bundle);
        this.context = this;
        // AppUtil.themeIndex is static, so the colour position set here is visible to every reader
        // of that field.
        this.darkMode = this.getPrefs().getTheme();
        AppUtil.themeIndex = this.getPrefs().getColorPos();

        try {
            this.setTheme(AppUtil.createThemedContext(this).getThemeResId());
            // getColorPos indexes the list from AppUtil.getCategories. An index outside that list
            // throws, and the catch then skips the rest of this block, leaving the theme and
            // status bar as they were.
            this.statusColor = ContextCompat.getColor(this.getContext(), ((ColorItem) AppUtil.getCategories().get(this.getPrefs().getColorPos())).colorRes);
            Window window = this.getWindow();
            // Clearing FLAG_TRANSLUCENT_STATUS is needed for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black_light));
        } catch (Exception e) {
        }

        // Bound to this activity's lifecycle, so the dispatcher drops it on destroy. Because it is
        // created enabled, it takes every back press.
        this.getOnBackPressedDispatcher().addCallback(this, new DeferredAction(this));
        // The consent form appears only when all of these hold: a test is flagged running, the app
        // is not purchased, consent does not yet allow ad requests, and the network is up. If any
        // check fails, nothing is shown.
        if (SpeedUtils.isTestRunning && !this.getPrefs().isAppPurchased() && !this.getConsentManager().consentInformation.canRequestAds()) {
            if (this.getInternetController().isNetworkAvailable()) {
                ConsentManager manager = this.getConsentManager();
                ConsentResultAction action = new ConsentResultAction(16, this);
                manager.show(this, action);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        // clear() drops the holder's extras, so setupViewModel can set them again on the next
        // creation; it sets them only while the holder is invalid.
        if (holder != null) {
            holder.clear();
        }

    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        try {
            // The direction follows the stored language code through isRtlLanguage; for example
            // "ur" gives right to left. Any exception here is ignored and the current direction
            // stays, for instance getPrefs throwing before injection.
            if (this.getWindow() != null) {
                View decorView = this.getWindow().getDecorView();
                decorView.setLayoutDirection(isRtlLanguage(getPrefs().getLanguage()) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            }
        } catch (Exception e) {
        }

    }

    public final void setupViewModel(Bundle bundle) {
        // This is the only superclass onCreate call in the class, so onCreate must call this
        // method exactly once.
        super.onCreate(bundle);
        // The view-model holder is set up only when the Application implements
        // GeneratedComponentManager. Otherwise savedStateHandleHolder stays null and onDestroy skips
        // it.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = this.getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }

    }
}
