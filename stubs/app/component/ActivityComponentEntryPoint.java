// Stand-in for Hilt's FragmentComponentBuilderEntryPoint as the app's decompiled copy of Hilt's
// fragment component manager names it; ActivityScopeComponent implements it.
package app.component;

public interface ActivityComponentEntryPoint {
}
