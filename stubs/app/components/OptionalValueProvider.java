// Stand-in for Firebase components' OptionalProvider (a provider set once; until then a handler
// waits for it; app.perf.DispatchTask kind 6 sets it). Nothing in the app builds one.
package app.components;

import app.inject.ProviderHandler;
import app.inject.ValueProvider;

public class OptionalValueProvider {
    /** The placeholder delegate until provide() runs. */
    public static final ValueProvider EMPTY = () -> null;

    public ValueProvider delegate = EMPTY;
    public ProviderHandler handler;
}
