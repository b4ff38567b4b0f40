package app.premium;

/**
 * Fragment injector entry point; ModuleComponent implements it. Declares no members.
 */
public interface PremiumModule {
}
