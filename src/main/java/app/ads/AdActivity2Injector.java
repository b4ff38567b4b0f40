package app.ads;

/**
 * Injector entry point of AdActivity2; AppComponent implements it. Declares no members.
 */
public interface AdActivity2Injector {
}
