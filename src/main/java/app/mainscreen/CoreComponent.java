/*
 * Application-level dependency container. The constructor wraps fifteen MultiTypeHolder instances,
 * each with its own index, in Dagger DoubleCheck providers, so each binding is created on its
 * first get and that one instance is reused afterwards. Typed getters expose some of these
 * providers under the names other code reads them by. retainedComponentBuilder hands Hilt a
 * builder whose build makes a RetainedScopeComponent over this component. The fragment context fix
 * set is reported empty.
 */
package app.mainscreen;

import app.ads.InterstitialAdManager;
import app.ads.PurchaseManager;
import app.ads.NativeAdLoader;
import app.component.ContextViewModelFactory;
import app.holder.MultiTypeHolder;
import app.network.NetworkChecker;
import app.settings.AppSettings;
import billing.BillingManager;
import consent.ConsentManager;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import network.WifiNetworkInfo;
import speedtest.ConfigRepository;
import store.PreferenceModule;

/**
 * Root component. RetainedScopeComponent, FragmentScopeComponent and ActivityScopeComponent each
 * take it as their constructor argument.
 */
public final class CoreComponent implements
        ApplicationInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {

    /**
     * Lets the anonymous builder below pass this outer component to each RetainedScopeComponent.
     * It is the same object as CoreComponent.this.
     */
    public final CoreComponent self = this;

    /**
     * Stored exactly as passed. The constructor neither checks nor copies it.
     */
    public final ContextViewModelFactory applicationContextModule;

    /**
     * The provider fields are raw. The typed getters return them through an unchecked conversion,
     * so a wrong type only fails where the provided value is used.
     */
    public final Provider appSettingsProvider;

    public final Provider notificationManagerProvider;

    public final Provider connectivityManagerProvider;

    public final Provider networkCheckerProvider;

    public final Provider consentManagerProvider;

    public final Provider adManagerProvider;

    public final Provider configRepositoryProvider;

    public final Provider preferenceModuleProvider;

    public final Provider billingManagerProvider;

    public final Provider interstitialAdManagerProvider;

    public final Provider purchaseManagerProvider;

    public final Provider wifiNetworkInfoProvider;

    public final Provider nativeAdLoaderProvider;

    public final Provider secondPurchaseManagerProvider;

    public final Provider playClientProvider;

    /**
     * All fifteen holders pass 5 as the second argument. The first argument does not follow field
     * order: connectivityManagerProvider gets 4, consentManagerProvider 5 and adManagerProvider 2.
     * Keep each field paired with its index when renaming or reordering.
     */
    public CoreComponent(ContextViewModelFactory applicationContextModule) {

        this.applicationContextModule = applicationContextModule;

        // DoubleCheck is lazy and no holder is called here. The order of these assignments
        // therefore does not change when or how instances are built, as long as every field is set
        // before the first get.
        this.appSettingsProvider = DoubleCheck.provider(new MultiTypeHolder(this, 0, 5));

        this.notificationManagerProvider = DoubleCheck.provider(new MultiTypeHolder(this, 1, 5));

        this.connectivityManagerProvider = DoubleCheck.provider(new MultiTypeHolder(this, 4, 5));

        this.networkCheckerProvider = DoubleCheck.provider(new MultiTypeHolder(this, 3, 5));

        this.consentManagerProvider = DoubleCheck.provider(new MultiTypeHolder(this, 5, 5));

        this.adManagerProvider = DoubleCheck.provider(new MultiTypeHolder(this, 2, 5));

        this.configRepositoryProvider = DoubleCheck.provider(new MultiTypeHolder(this, 6, 5));

        this.preferenceModuleProvider = DoubleCheck.provider(new MultiTypeHolder(this, 7, 5));

        this.billingManagerProvider = DoubleCheck.provider(new MultiTypeHolder(this, 8, 5));

        this.interstitialAdManagerProvider = DoubleCheck.provider(new MultiTypeHolder(this, 9, 5));

        this.purchaseManagerProvider = DoubleCheck.provider(new MultiTypeHolder(this, 10, 5));

        this.wifiNetworkInfoProvider = DoubleCheck.provider(new MultiTypeHolder(this, 11, 5));

        this.nativeAdLoaderProvider = DoubleCheck.provider(new MultiTypeHolder(this, 12, 5));

        this.secondPurchaseManagerProvider = DoubleCheck.provider(new MultiTypeHolder(this, 13, 5));

        this.playClientProvider = DoubleCheck.provider(new MultiTypeHolder(this, 14, 5));
    }

    // Names the providers are read under in MultiTypeHolder (Kotlin property syntax).
    public Provider getPrefProvider() {
        // Returns the same provider as getAppSettings, so both names yield one shared AppSettings
        // instance.
        return appSettingsProvider;
    }

    public Provider getInternetControllerProvider() {
        // Returns the same provider as getNetworkChecker.
        return networkCheckerProvider;
    }

    // Names the splash injection reads the providers under, typed as they are cast elsewhere.
    public Provider<ConsentManager> getConsentManager() {
        return consentManagerProvider;
    }

    public Provider<ConfigRepository> getAdManager() {
        // Returns configRepositoryProvider, the holder with index 6, not adManagerProvider.
        return configRepositoryProvider;
    }

    public Provider<AppSettings> getAppSettings() {
        return appSettingsProvider;
    }

    public Provider<NetworkChecker> getNetworkChecker() {
        return networkCheckerProvider;
    }

    public Provider<PreferenceModule> getPreferenceModule() {
        return preferenceModuleProvider;
    }

    public Provider<BillingManager> getBillingManager() {
        return billingManagerProvider;
    }

    public Provider<InterstitialAdManager> getInterstitialAdManager() {
        return interstitialAdManagerProvider;
    }

    public Provider<PurchaseManager> getPurchaseManager() {
        return purchaseManagerProvider;
    }

    public Provider<WifiNetworkInfo> getWifiNetworkInfo() {
        return wifiNetworkInfoProvider;
    }

    public Provider<NativeAdLoader> getNativeAdLoader() {
        return nativeAdLoaderProvider;
    }

    /**
     * Hilt's retained-component manager asks for this builder; each build makes a new
     * RetainedScopeComponent over this component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is not stored. build uses only self, so the builder can be reused.
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Each call makes a new RetainedScopeComponent. All of them share this component's
                // cached providers.
                return new RetainedScopeComponent(self);
            }
        };
    }

    /** No module disables Hilt's fragment context fix: the set is empty, Hilt's default. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }
}
