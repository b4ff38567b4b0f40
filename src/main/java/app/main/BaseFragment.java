package app.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.ads.InterstitialAdManager;
import app.ads2.NativeAdLoader;
import app.base.PreferenceModule;
import app.mainscreen.CoreComponent;
import app.mainscreen.ModuleComponent;
import app.network.NetworkChecker;
import app.settings.AppSettings;
import network.WifiNetworkInfo;
import billing.BillingManager;
import speedtest.ConfigRepository;

/**
 * Base fragment that builds its component context lazily and fills its service fields from the
 * core component.
 */
public class BaseFragment extends m0.s implements I5.b_2 {

    public volatile G5.g_2 componentManager;

    public final Object componentLock = new Object();

    public G5.i_2 componentContext;

    public boolean hasContextAttached;

    public boolean injected = false;

    public BaseFragment() {
    }

    /**
     * Sets the flag directly instead of calling the super implementation. The check below allows a
     * second call only with the same activity as before.
     */
    @Override
    public void A(Activity activity) {
        // Fragment's "super was called" flag
        w0_3 = true;
        G5.i_2 componentContext = this.componentContext;
        P2.e_2.c(
                componentContext == null
                || G5.g_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Both A and B call initInjection and inject, which are safe to repeat because each is
        // guarded by its own flag.
        initInjection();
        inject();
    }

    @Override
    public void B(Context context) {
        super.B(context);
        initInjection();
        inject();
    }

    /**
     * The inflater is cloned in a new G5.i_2 built from the original inflater and this fragment.
     * Views inflated through it see that context, not the plain one.
     */
    @Override
    public LayoutInflater H(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCopy = super.H(savedInstanceState);
        return layoutInflaterCopy.cloneInContext(
                new G5.i_2(layoutInflaterCopy, this));
    }

    /**
     * Assigns the activity that getActivity() returns. Subclasses must call this before using
     * getActivity().
     */
    @Override
    public void P(View view, Bundle savedInstanceState) {
        c6.h_2.e("view", view);
        this.activity = T();
    }




    public Activity activity;

    /**
     * Throws until P has run, because activity is assigned only there.
     */
    public final Activity getActivity() {
        Activity activity = this.activity;
        if (activity != null) {
            return activity;
        }
        c6.h_2.h("getContext");
        throw null;
    }

    public final NativeAdLoader getNativeAdController() {
        NativeAdLoader nativeAdController = this.nativeAdController;
        if (nativeAdController != null) {
            return nativeAdController;
        }
        c6.h_2.h("nativeAdController");
        throw null;
    }

    public final AppSettings getPrefs() {
        AppSettings prefs = this.prefs;
        if (prefs != null) {
            return prefs;
        }
        c6.h_2.h("prefs");
        throw null;
    }



    public NetworkChecker internetController;
    public ConfigRepository dataProvider;
    public AppSettings prefs;
    public InterstitialAdManager adLoader;
    public NativeAdLoader nativeAdController;


    /**
     * Double-checked locking: componentManager is volatile, and the null check is repeated inside
     * the lock. Two threads calling at once then create only one G5.g_2.
     */
    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new G5.g_2(this);
                }
            }
        }
        return componentManager.c();
    }

    /**
     * componentContext is created once. hasContextAttached records the I3.b_2.y result for the
     * super context at that moment.
     */
    public final void initInjection() {
        if (componentContext == null) {
            Context context = super.o();
            componentContext =
                    new G5.i_2(context, this);
            hasContextAttached = I3.b_2.y(super.o());
        }
    }

    // Field injection from the application component
    public void inject() {
        // The injected flag makes this run at most once per instance, even though both A and B
        // call it.
        if (!injected) {
            injected = true;
            CoreComponent coreComponent = ((ModuleComponent) (ServiceHolder) c()).coreComponent;
            this.internetController = (NetworkChecker) coreComponent.lazyFour.get();
            this.dataProvider = (ConfigRepository) coreComponent.lazySeven.get();
            BillingManager billingManager = (BillingManager) coreComponent.lazyNine.get();
            this.prefs = (AppSettings) coreComponent.lazyOne.get();
            this.adLoader = (InterstitialAdManager) coreComponent.lazyTen.get();
            this.nativeAdController = (NativeAdLoader) coreComponent.lazyThirteen.get();
            PreferenceModule preferenceModule = (PreferenceModule) coreComponent.lazyEight.get();
            themeManager = (WifiNetworkInfo) coreComponent.lazyTwelve.get();
        }
    }
    public WifiNetworkInfo themeManager;

    /**
     * Returns null only when there is no super context and none was recorded at initInjection.
     * Otherwise it returns the component context, creating it if needed.
     */
    @Override
    public Context o() {
        if (super.o() == null && !hasContextAttached) {
            return null;
        }
        initInjection();
        return componentContext;
    }
}
