package app.ads;

/**
 * Fragment injector entry point; FragmentScopeComponent implements it. Declares no members.
 */
public interface AdFragmentInjector {
}
