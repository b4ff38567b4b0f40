// Stand-in for play-services-basement's GoogleApiAvailability version constant as the app's merged
// provider reads it.
package common;

public final class PlayServicesInfo {
    public static final int versionCode = 12451000;
}
