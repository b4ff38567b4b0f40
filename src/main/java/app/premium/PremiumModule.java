package app.premium;

/**
 * Fragment injector entry point; FragmentScopeComponent implements it. Declares no members.
 */
public interface PremiumModule {
}
