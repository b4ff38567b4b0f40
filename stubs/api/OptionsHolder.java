// Stand-in for play-services-base's Api.ApiOptions.NO_OPTIONS as the app's merged provider reads it.
package api;

public final class OptionsHolder {
    public static final OptionsHolder NO_OPTIONS = new OptionsHolder();
}
