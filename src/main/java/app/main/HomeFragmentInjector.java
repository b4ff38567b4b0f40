package app.main;

/**
 * Injector entry point of HomeFragment; FragmentScopeComponent implements it. Declares no members.
 */
public interface HomeFragmentInjector {
}
