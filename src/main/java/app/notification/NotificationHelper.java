/*
 * Keeps a shared permission-request state and opens the system settings page for this app.
 * openAppSettings builds an application-details intent for the app's own package and starts it in
 * a new task.
 */
package app.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The notification permission's request state (permissionState; 11 once the user was sent on) and
 * the way on after a refusal: the app's settings page.
 */
public final class NotificationHelper {
    /**
     * This is static and unsynchronized, and lives only as long as the process, so it is back to 0
     * after a restart.
     */
    public static int permissionState;

    private NotificationHelper() {
    }

    public static void openAppSettings(Context context) {
        // Any Exception thrown while building or starting the intent is swallowed, so the caller
        // gets no error and no screen opens.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            // NEW_TASK lets the call start the page from a Context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
