package app.ads;

/**
 * Activity injector entry point; ActivityScopeComponent implements it. Declares no members.
 */
public interface AdHost {
}
