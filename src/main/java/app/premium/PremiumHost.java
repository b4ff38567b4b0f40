package app.premium;

/**
 * Activity injector entry point; ActivityScopeComponent implements it. Declares no members.
 */
public interface PremiumHost {
}
