/*
 * Supplies AdFragment's dependencies from a component and wraps its context and layout inflater in
 * G5.i_2 objects bound to the fragment. A and B both call initContext and then inject, and the
 * injected2 flag makes inject run its body only once even when both are called. o and H hand out
 * the wrapped context and an inflater cloned onto it.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.main.BaseFragment;
import app.mainscreen.CoreComponent;
import app.mainscreen.FragmentScopeComponent;
import app.network.NetworkChecker;
import app.settings.AppSettings;
import billing.BillingManager;
import network.WifiNetworkInfo;
import speedtest.ConfigRepository;
import store.PreferenceModule;

public abstract class InjectedFragment extends BaseFragment {
    public G5.i_2 injectedContext;
    public boolean hasContext;
    public boolean injected2 = false;

    @Override
    public void A(Activity activity) {
        super.A(activity);
        G5.i_2 wrapper = this.injectedContext;
        // The flag is true when no wrapper exists yet or when G5.g_2.b(wrapper) is the same object
        // as activity. It is passed to P2.e_2.c together with the message.
        boolean isFragmentActivity = wrapper == null || G5.g_2.b(wrapper) == activity;
        P2.e_2.c(isFragmentActivity, "onAttach called multiple times with different Context! Hilt Fragments should " +
                "not be retained.");
        this.initContext();
        this.inject();
    }

    @Override
    public void B(Context context) {
        super.B(context);
        this.initContext();
        this.inject();
    }

    @Override
    public LayoutInflater H(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.H(savedInstanceState);
        return superInflater.cloneInContext(new G5.i_2(superInflater, this));
    }

    @Override
    public void inject() {
        if (!this.injected2) {
            this.injected2 = true;
            // The c() result must be both an AdFragmentInjector and a FragmentScopeComponent, and
            // this must be an AdFragment, or these casts throw ClassCastException.
            AdFragmentInjector injector = (AdFragmentInjector) this.c();
            BaseFragment fragment = (AdFragment) this;
            FragmentScopeComponent moduleComponent = (FragmentScopeComponent) injector;
            CoreComponent component = moduleComponent.coreComponent;
            fragment.internetController = (NetworkChecker) component.networkCheckerProvider.get();
            fragment.dataProvider = (ConfigRepository) component.configRepositoryProvider.get();
            BillingManager billingManager = (BillingManager) component.billingManagerProvider.get();
            fragment.prefs = (AppSettings) component.appSettingsProvider.get();
            fragment.adLoader = (InterstitialAdManager) component.interstitialAdManagerProvider.get();
            fragment.nativeAdController = (NativeAdLoader) component.nativeAdLoaderProvider.get();
            PreferenceModule preferenceModule = (PreferenceModule) component.preferenceModuleProvider.get();
            fragment.wifiNetworkInfo = (WifiNetworkInfo) component.wifiNetworkInfoProvider.get();
        }
    }

    public final void initContext() {
        if (this.injectedContext == null) {
            // Built once and reused; later calls keep the first wrapper even if the base context
            // changes.
            Context baseContext = super.o();
            this.injectedContext = new G5.i_2(baseContext, this);
            this.hasContext = I3.b_2.y(super.o());
        }
    }

    @Override
    public Context o() {
        // Returns null only when there is no base context and hasContext was never set true.
        // Otherwise the wrapper is created if needed and returned.
        if (super.o() == null && !this.hasContext) {
            return null;
        }
        this.initContext();
        return this.injectedContext;
    }

}
