/*
 * Fragment-level dependency component built by the activity component's builder. It carries the
 * core component it is given and serves as the injector for the premium, ad, home and other
 * fragments through the interfaces it declares.
 */
package app.mainscreen;

import app.ads.AdFragmentInjector;
import app.main.FragmentInjector;
import app.main.HomeFragmentInjector;
import app.premium.PremiumModule;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-scoped component. Holds only the core component. It adds no state of its own beyond
 * the interfaces it declares.
 */
public final class FragmentScopeComponent implements

        PremiumModule, AdFragmentInjector, FragmentInjector, HomeFragmentInjector,

        FragmentComponent, GeneratedComponent {

    public final CoreComponent coreComponent;

    public FragmentScopeComponent(CoreComponent coreComponent) {

        this.coreComponent = coreComponent;
    }
}
