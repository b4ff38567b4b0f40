/*
 * get ignores kind and returns a new RetainedLifecycleImpl on every call, so each caller gets its
 * own instance; kind is only stored.
 */
package app.helpers;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

/**
 * Provider whose product depends on kind. Kind 26, the only one built (by RetainedScopeComponent), makes
 * the retained lifecycle of one activity-retained component.
 */
public final class HelperFactory implements Provider {
    public final int kind;

    public HelperFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new RetainedLifecycleImpl();
    }
}
