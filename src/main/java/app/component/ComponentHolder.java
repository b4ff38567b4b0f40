/*
 * Hands out one Hilt component per holder, built on the first generatedComponent call. Creation
 * uses double-checked locking on a private lock object, and the result is stored in a volatile
 * field so other threads see the finished instance. The mode picks the builder: either a
 * CoreComponent over the factory's application, or a FragmentScopeComponent that reuses the host
 * activity's core component. unwrapContext is a static helper that does not touch this state.
 */
package app.component;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import app.fragment.FragmentHost;
import app.fragment.ReplaceableFragment;
import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.mainscreen.ActivityScopeComponent;
import app.mainscreen.CoreComponent;
import app.mainscreen.FragmentScopeComponent;
import factory.ComponentFactory;

/**
 * Lazily builds one component per holder. Mode 0 takes a ComponentFactory as source and builds a
 * CoreComponent. Mode 1 takes a ReplaceableFragment and builds a FragmentScopeComponent. The source type
 * must match the mode.
 */
public final class ComponentHolder implements GeneratedComponentManager<Object> {
    /**
     * Null until first requested. It is volatile so that the unlocked first check sees a fully
     * built component, never a partly published one.
     */
    public volatile GeneratedComponent component;
    public final int mode;
    public final Object lock;
    /**
     * Cast to ComponentFactory or ReplaceableFragment when the component is built; if the source
     * does not fit the mode, that cast throws ClassCastException.
     */
    public final Object source;

    public ComponentHolder(ComponentFactory componentFactory) {
        this.mode = 0;
        this.lock = new Object();
        this.source = componentFactory;
    }

    public static final Context unwrapContext(Context context) {
        // Peels ContextWrapper layers until it reaches an Activity or a context that is not a
        // wrapper. For example, a wrapper around an Activity yields that Activity, while a
        // non-wrapper context comes back unchanged.
        while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private final Object getOrCreateComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a component.
                if (this.component == null) {
                    this.component = new CoreComponent(new ContextViewModelFactory(((ComponentFactory) this.source).application, (byte) 0));
                }
            }
        }
        return this.component;
    }

    public FragmentScopeComponent createActivityComponent() {
        ReplaceableFragment fragment = (ReplaceableFragment) this.source;
        FragmentHost host = fragment.host;
        // The fragment must be attached to a host with an activity, and that activity must
        // implement GeneratedComponentManager, or creation fails.
        if ((host == null ? null : host.activity) == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        Preconditions.checkArgument((host == null ? null : host.activity) instanceof GeneratedComponentManager, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", (host == null ? null : host.activity).getClass());
        FragmentHost currentHost = fragment.host;
        // Reads the activity's component through ActivityComponentEntryPoint so the fragment
        // component shares that activity's core component.
        ActivityScopeComponent appComponent = (ActivityScopeComponent) EntryPoints.get(currentHost != null ? currentHost.activity : null, ActivityComponentEntryPoint.class);
        return new FragmentScopeComponent(appComponent.coreComponent);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        switch (this.mode) {
            case 0:
                return getOrCreateComponent();
            default:
                // Same double-checked pattern, with creation done in createActivityComponent. If
                // the fragment is unattached that call throws, component stays null, and a later
                // call tries again.
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = createActivityComponent();
                        }
                    }
                }
                return this.component;
        }
    }

    public ComponentHolder(ReplaceableFragment replaceableFragment) {
        this.mode = 1;
        this.lock = new Object();
        this.source = replaceableFragment;
    }
}
