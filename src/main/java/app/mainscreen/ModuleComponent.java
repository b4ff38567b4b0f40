package app.mainscreen;

import app.ads.AdFragmentInjector;
import app.main.MainCallback;
import app.main.Marker;
import app.premium.PremiumModule;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Holds only the core component. It adds no state of its own beyond the interfaces it declares.
 */
public final class ModuleComponent implements

        PremiumModule, AdFragmentInjector, MainCallback, Marker,

        FragmentComponent, GeneratedComponent {

    public final CoreComponent coreComponent;

    public ModuleComponent(CoreComponent coreComponent) {

        this.coreComponent = coreComponent;
    }
}
