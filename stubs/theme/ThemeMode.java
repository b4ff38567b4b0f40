// Stand-in for Lottie's AsyncUpdates setting as the app's merged animation listener reads it.
package theme;

public enum ThemeMode {
    AUTOMATIC, ENABLED, DISABLED
}
