package app.premium;

/**
 * Activity injector entry point; AppComponent implements it. Declares no members.
 */
public interface PremiumHost {
}
