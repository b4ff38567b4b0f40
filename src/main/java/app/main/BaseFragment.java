package app.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

import app.ads.InterstitialAdManager;
import app.ads.NativeAdLoader;
import store.PreferenceModule;
import app.mainscreen.CoreComponent;
import app.mainscreen.FragmentScopeComponent;
import app.network.NetworkChecker;
import app.settings.AppSettings;
import network.WifiNetworkInfo;
import billing.BillingManager;
import speedtest.ConfigRepository;

/**
 * Base fragment that builds its component context lazily and fills its service fields from the
 * core component.
 */
public class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper componentContext;

    public boolean hasContextAttached;

    public boolean injected = false;

    public BaseFragment() {
    }

    /**
     * Calls the super implementation first. The check below allows a
     * second call only with the same activity as before.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Both onAttach overloads call initInjection and inject, which are safe to repeat because
        // each is guarded by its own flag.
        initInjection();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initInjection();
        inject();
    }

    /**
     * The inflater is cloned in a new context wrapper
     * (FragmentComponentManager.createContextWrapper) built from the original inflater and this
     * fragment. Views inflated through it see that context, not the plain one.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCopy = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflaterCopy.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflaterCopy, this));
    }

    /**
     * Assigns the activity that getActivity() returns. Subclasses must call this before using
     * getActivity().
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.activity = requireActivity();
    }




    public Activity activity;

    /**
     * Throws until onViewCreated has run, because activity is assigned only there.
     */
    public final Activity getHostActivity() {
        Activity activity = this.activity;
        if (activity != null) {
            return activity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("getContext");
        throw null;
    }

    public final NativeAdLoader getNativeAdController() {
        NativeAdLoader nativeAdController = this.nativeAdController;
        if (nativeAdController != null) {
            return nativeAdController;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nativeAdController");
        throw null;
    }

    public final AppSettings getPrefs() {
        AppSettings prefs = this.prefs;
        if (prefs != null) {
            return prefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
    }



    public NetworkChecker internetController;
    public ConfigRepository dataProvider;
    public AppSettings prefs;
    public InterstitialAdManager adLoader;
    public NativeAdLoader nativeAdController;


    /**
     * Double-checked locking: componentManager is volatile, and the null check is repeated inside
     * the lock. Two threads calling at once then create only one FragmentComponentManager.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * componentContext is created once. hasContextAttached records the
     * FragmentGetContextFix.isFragmentGetContextFixDisabled result for the super context at that
     * moment.
     */
    public final void initInjection() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Field injection from the application component
    public void inject() {
        // The injected flag makes this run at most once per instance, even though both onAttach
        // overloads call it.
        if (!injected) {
            injected = true;
            CoreComponent coreComponent = ((FragmentScopeComponent) generatedComponent()).coreComponent;
            this.internetController = (NetworkChecker) coreComponent.networkCheckerProvider.get();
            this.dataProvider = (ConfigRepository) coreComponent.configRepositoryProvider.get();
            BillingManager billingManager = (BillingManager) coreComponent.billingManagerProvider.get();
            this.prefs = (AppSettings) coreComponent.appSettingsProvider.get();
            this.adLoader = (InterstitialAdManager) coreComponent.interstitialAdManagerProvider.get();
            this.nativeAdController = (NativeAdLoader) coreComponent.nativeAdLoaderProvider.get();
            PreferenceModule preferenceModule = (PreferenceModule) coreComponent.preferenceModuleProvider.get();
            wifiNetworkInfo = (WifiNetworkInfo) coreComponent.wifiNetworkInfoProvider.get();
        }
    }
    public WifiNetworkInfo wifiNetworkInfo;

    /**
     * Returns null only when there is no super context and none was recorded at initInjection.
     * Otherwise it returns the component context, creating it if needed.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasContextAttached) {
            return null;
        }
        initInjection();
        return componentContext;
    }
}
