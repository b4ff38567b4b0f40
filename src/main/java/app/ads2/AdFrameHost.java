package app.ads2;

/**
 * Activity injector entry point; ActivityScopeComponent implements it. Declares no members.
 */
public interface AdFrameHost {
}
