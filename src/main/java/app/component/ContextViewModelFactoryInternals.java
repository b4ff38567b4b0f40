/*
 * Acts as a ViewModel factory that supports creation only with extras. c always throws, because
 * creating without extras is not supported. d wraps the extras in a MapUiSettings of kind 6,
 * fetches the CoreComponent from the application's entry point and builds a RetainedScopeComponent
 * on it. It then returns an ActivityRetainedViewModel holding both. g hands the ClassRef and
 * extras to FactoryDefaults.create.
 */
package app.component;

import androidx.lifecycle.S_2;
import androidx.lifecycle.T_2;
import app.entry.EntryPointAccessor;
import app.factory.FactoryDefaults;
import app.jvm.ClassRef;
import app.mainscreen.CoreComponent;
import app.mainscreen.RetainedScopeComponent;
import app.util.MapUiSettings;
import app.viewmodel.ModelExtras;

/**
 * Library roles that R8 merged into ContextViewModelFactory (Hilt's ViewModelProvider.Factory of
 * the activity-retained component): no app code reaches them, so they stay out of the build; the
 * build uses Hilt's own ActivityRetainedComponentManager, which asks CoreComponent for the
 * retained-component builder instead.
 */
final class ContextViewModelFactoryInternals {
    Context context;

    @Override // androidx.lifecycle.T_2
    public S_2 c(Class cls) {
        throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
    }

    @Override // androidx.lifecycle.T_2
    public S_2 d(Class modelClass, ModelExtras extras) {
        MapUiSettings mapUiSettings = new MapUiSettings(6);
        mapUiSettings.data = extras;
        // context must be set before d runs, because the entry point is looked up from it; a new
        // RetainedScopeComponent is made on every call.
        CoreComponent coreComponent = ((CoreComponent) (BaseFragment) EntryPointAccessor.fromApplication(this.context, BaseFragment.class)).self;
        RetainedScopeComponent service = new RetainedScopeComponent(coreComponent);
        return new ActivityRetainedViewModel(service, mapUiSettings);
    }

    @Override // androidx.lifecycle.T_2
    public S_2 g(ClassRef classRef, ModelExtras extras) {
        return FactoryDefaults.create(this, classRef, extras);
    }

}
