// Stand-in for play-services-base's GoogleApi.Settings.DEFAULT_SETTINGS as the app's merged
// provider reads it.
package api;

public final class RequestSettings {
    public static final RequestSettings DEFAULT = new RequestSettings();
}
