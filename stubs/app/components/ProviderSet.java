// Stand-in for Firebase components' LazySet (values once resolved, providers parked until then;
// app.perf.DispatchTask kind 7 adds to it). Nothing in the app builds one.
package app.components;

import java.util.HashSet;
import java.util.Set;

import app.inject.ValueProvider;

public class ProviderSet {
    public Set<Object> values;
    public final Set<ValueProvider> pending = new HashSet<>();
}
