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
 * Root component. ServiceComponent, ModuleComponent and AppComponent each take it as their
 * constructor argument.
 */
public final class CoreComponent implements
        ComponentsProvider, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {

    public final CoreComponent self = this;

    public final ContextViewModelFactory config;

    public final Provider lazyOne;

    public final Provider lazyTwo;

    public final Provider lazyThree;

    public final Provider lazyFour;

    public final Provider lazyFive;

    public final Provider lazySix;

    public final Provider lazySeven;

    public final Provider lazyEight;

    public final Provider lazyNine;

    public final Provider lazyTen;

    public final Provider lazyEleven;

    public final Provider lazyTwelve;

    public final Provider lazyThirteen;

    public final Provider lazyFourteen;

    public final Provider lazyFifteen;

    // The names AppClassMain reads the application's providers under.
    public final Provider appSettingsProvider;

    public final Provider notificationManagerProvider;

    public final Provider adManagerProvider;

    /**
     * All fifteen holders pass 5 as the second argument. The first argument does not follow field
     * order: lazyThree gets 4 and lazySix gets 2. Keep each field paired with its index when
     * renaming or reordering.
     */
    public CoreComponent(ContextViewModelFactory config) {

        this.config = config;

        // Each holder receives this while the constructor is still running, so fields assigned
        // below are still null at that point.
        this.lazyOne = DoubleCheck.provider(new MultiTypeHolder(this, 0, 5));

        this.lazyTwo = DoubleCheck.provider(new MultiTypeHolder(this, 1, 5));

        this.lazyThree = DoubleCheck.provider(new MultiTypeHolder(this, 4, 5));

        this.lazyFour = DoubleCheck.provider(new MultiTypeHolder(this, 3, 5));

        this.lazyFive = DoubleCheck.provider(new MultiTypeHolder(this, 5, 5));

        this.lazySix = DoubleCheck.provider(new MultiTypeHolder(this, 2, 5));

        this.lazySeven = DoubleCheck.provider(new MultiTypeHolder(this, 6, 5));

        this.lazyEight = DoubleCheck.provider(new MultiTypeHolder(this, 7, 5));

        this.lazyNine = DoubleCheck.provider(new MultiTypeHolder(this, 8, 5));

        this.lazyTen = DoubleCheck.provider(new MultiTypeHolder(this, 9, 5));

        this.lazyEleven = DoubleCheck.provider(new MultiTypeHolder(this, 10, 5));

        this.lazyTwelve = DoubleCheck.provider(new MultiTypeHolder(this, 11, 5));

        this.lazyThirteen = DoubleCheck.provider(new MultiTypeHolder(this, 12, 5));

        this.lazyFourteen = DoubleCheck.provider(new MultiTypeHolder(this, 13, 5));

        this.lazyFifteen = DoubleCheck.provider(new MultiTypeHolder(this, 14, 5));

        this.appSettingsProvider = this.lazyOne;
        this.notificationManagerProvider = this.lazyTwo;
        this.adManagerProvider = this.lazySix;
    }

    // Names the providers are read under in MultiTypeHolder (Kotlin property syntax).
    public ContextViewModelFactory getApplicationContextModule() {
        return config;
    }

    public Provider getPrefProvider() {
        return lazyOne;
    }

    public Provider getConnectivityManagerProvider() {
        return lazyThree;
    }

    public Provider getInternetControllerProvider() {
        return lazyFour;
    }

    public Provider getConsentManagerProvider() {
        return lazyFive;
    }

    // Names the splash injection reads the providers under, typed as they are cast elsewhere.
    public Provider<ConsentManager> getConsentManager() {
        return lazyFive;
    }

    public Provider<ConfigRepository> getAdManager() {
        return lazySeven;
    }

    public Provider<AppSettings> getAppSettings() {
        return lazyOne;
    }

    public Provider<NetworkChecker> getNetworkChecker() {
        return lazyFour;
    }

    public Provider<PreferenceModule> getPreferenceModule() {
        return lazyEight;
    }

    public Provider<BillingManager> getBillingManager() {
        return lazyNine;
    }

    public Provider<InterstitialAdManager> getInterstitialAdManager() {
        return lazyTen;
    }

    public Provider<PurchaseManager> getPurchaseManager() {
        return lazyEleven;
    }

    public Provider<WifiNetworkInfo> getWifiNetworkInfo() {
        return lazyTwelve;
    }

    public Provider<NativeAdLoader> getNativeAdLoader() {
        return lazyThirteen;
    }

    /**
     * Hilt's retained-component manager asks for this builder; each build makes a new
     * ServiceComponent over this component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new ServiceComponent(self);
            }
        };
    }

    /** No module disables Hilt's fragment context fix: the set is empty, Hilt's default. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }
}
