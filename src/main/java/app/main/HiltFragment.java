/*
 * Fills the fields of a HomeFragment from a component's providers and wraps its context in a
 * G5.i_2 built around this fragment. initComponentContext creates that wrapper only while none
 * exists. inject does its work once, because injected3 is set before any provider is read. A and B
 * each call that pair in the same order after their super call, so whichever runs first does the
 * work and later calls change nothing. H and o then hand the wrapper out, through a cloned
 * inflater and in place of the base context.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ads.InterstitialAdManager;
import app.ads.NativeAdLoader;
import app.mainscreen.CoreComponent;
import app.mainscreen.FragmentScopeComponent;
import app.network.NetworkChecker;
import app.settings.AppSettings;
import billing.BillingManager;
import network.WifiNetworkInfo;
import preferences.PreferenceModule;
import speedtest.ConfigRepository;
import testclient.SpeedTestClient;

public abstract class HiltFragment extends BaseFragment {
   /**
    * Null until initComponentContext first runs. Once set, it is never cleared in this class and
    * is what o returns.
    */
   public G5.i_2 componentContext2;
   /**
    * Read from the base context when the wrapper is built. It lets o still build and return the
    * wrapper when super.o() is null.
    */
   public boolean contextInjected;
   public boolean injected3 = false;

   @Override
   public final void A(Activity activity) {
      super.A(activity);
      G5.i_2 wrapper = this.componentContext2;
      // The condition holds when no wrapper exists yet, or when G5.g_2.b of the existing wrapper
      // is this very activity. The message describes the failing case.
      P2.e_2.c(wrapper == null || G5.g_2.b(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.inject();
   }

   @Override
   public final void B(Context context) {
      super.B(context);
      this.initComponentContext();
      this.inject();
   }

   @Override
   public final LayoutInflater H(Bundle savedInstanceState) {
      LayoutInflater inflater = super.H(savedInstanceState);
      // The cloned inflater carries the wrapper as its context, so views inflated through it see
      // the wrapped context.
      return inflater.cloneInContext(new G5.i_2(inflater, this));
   }

   @Override
   public final void inject() {
      if (!this.injected3) {
         this.injected3 = true;
         // These casts throw ClassCastException unless c() returns a FragmentScopeComponent and
         // this instance is a HomeFragment.
         HomeFragmentInjector injector = (HomeFragmentInjector) this.c();
         HomeFragment fragment = (HomeFragment) this;
         CoreComponent component = ((FragmentScopeComponent) injector).coreComponent;
         fragment.networkChecker = (NetworkChecker) component.networkCheckerProvider.get();
         fragment.configRepository = (ConfigRepository) component.configRepositoryProvider.get();
         // Resolved from the component but not kept by this fragment
         BillingManager billingManager = (BillingManager) component.billingManagerProvider.get();
         fragment.appSettings = (AppSettings) component.appSettingsProvider.get();
         fragment.interstitialAdManager = (InterstitialAdManager) component.interstitialAdManagerProvider.get();
         fragment.nativeAdLoader = (NativeAdLoader) component.nativeAdLoaderProvider.get();
         PreferenceModule preferenceModule = (PreferenceModule) component.preferenceModuleProvider.get();
         fragment.wifiNetworkInfo = (WifiNetworkInfo) component.wifiNetworkInfoProvider.get();
         fragment.speedTestClient = (SpeedTestClient) component.playClientProvider.get();
      }
   }

   public final void initComponentContext() {
      if (this.componentContext2 == null) {
         Context context = super.o();
         this.componentContext2 = new G5.i_2(context, this);
         this.contextInjected = I3.b_2.y(super.o());
      }
   }

   @Override
   public final Context o() {
      // Returns null only when there is no base context and the flag is false. Otherwise the
      // wrapper is built on demand, so o can be called before A or B.
      if (super.o() == null && !this.contextInjected) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext2;
      }
   }
}
