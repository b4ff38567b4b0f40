package app.ads2;

/**
 * Fragment injector entry point; FragmentScopeComponent implements it. Declares no members.
 */
public interface AdModule {
}
