package app.ads2;

/**
 * Activity injector entry point; AppComponent implements it. Declares no members.
 */
public interface AdFrameHost {
}
