package app.ads;

/**
 * Activity injector entry point; AppComponent implements it. Declares no members.
 */
public interface AdFrameHost {
}
