/*
 * Serves as the per-activity dependency component, created by the retained component's builder. It
 * holds the core component and the activity, and offers four cached providers for the main, in-app
 * purchase, privacy-policy and splash bindings. Splash injection reads getManager and getBinding.
 * Fragments get their component from fragmentComponentBuilder, which ties each one to the same
 * core component.
 */
package app.mainscreen;

import app.ads.AdHost;
import app.ads.AdFrameHost;
import app.holder.MultiTypeHolder;
import app.listeners.DialogHost;
import app.listeners.ItemClickHost;
import app.listeners.MarkerInterface;
import app.listeners.ResultHost;
import app.listeners.ViewHost;
import app.premium.PremiumHost;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.ads.NativeAdActivityInjector;
import app.listeners.BaseAdActivityInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import databinding.ActivitySplashBinding;
import splash.SplashActivityInjector;

/**
 * Activity-scoped component. It keeps the core component and the activity, and builds four holders
 * over itself with indexes 0 to 3 and a second argument of 4.
 */
public final class ActivityScopeComponent implements
        ActivityComponent, ItemClickHost, ResultHost, ViewHost, DialogHost, MarkerInterface, AdHost, PremiumHost, AdFrameHost, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        SplashActivityInjector, NativeAdActivityInjector, BaseAdActivityInjector, app.component.ActivityComponentEntryPoint, GeneratedComponent {

    public final ActivityScopeComponent self = this;

    /**
     * Shared with every component this one builds, including each fragment component.
     */
    public final CoreComponent coreComponent;

    public final Activity activity;

    public final Provider mainBindingProvider;

    public final Provider iapBindingProvider;

    public final Provider privacyPolicyBindingProvider;

    public final Provider splashBindingProvider;

    /**
     * retainedComponent is accepted but not stored. Each holder receives this mid-construction, so
     * when mainBindingProvider is built, the other three are still null.
     */
    public ActivityScopeComponent(CoreComponent coreComponent, RetainedScopeComponent retainedComponent, Activity activity) {

        this.coreComponent = coreComponent;
        this.activity = activity;

        // DoubleCheck keeps the first value it gets, so each holder produces its binding at most
        // once per component. The four holders differ only in their index.
        this.mainBindingProvider = DoubleCheck.provider(new MultiTypeHolder(this, 0, 4));

        this.iapBindingProvider = DoubleCheck.provider(new MultiTypeHolder(this, 1, 4));

        this.privacyPolicyBindingProvider = DoubleCheck.provider(new MultiTypeHolder(this, 2, 4));

        this.splashBindingProvider = DoubleCheck.provider(new MultiTypeHolder(this, 3, 4));

    }

    // Names the splash injection reads: the core component and the splash layout binding.
    public CoreComponent getManager() {
        return coreComponent;
    }

    public Provider<ActivitySplashBinding> getBinding() {
        return splashBindingProvider;
    }

    /**
     * Hilt's fragment-component manager asks for this builder; the fragment component keeps the
     * core component.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder. The fragment passed in is not kept, so every component
        // built holds only coreComponent.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public FragmentComponent build() {
                // A new component is made on each build, so fragments share no fragment-scoped
                // state.
                return new FragmentScopeComponent(coreComponent);
            }
        };
    }
}
