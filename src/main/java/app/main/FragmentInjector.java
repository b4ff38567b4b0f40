package app.main;

/**
 * Fragment injector entry point; FragmentScopeComponent implements it. Declares no members.
 */
public interface FragmentInjector {
}
