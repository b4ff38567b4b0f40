/*
 * Static helper holding a shared request-state int and a method that opens the system app-details
 * settings page for this package.
 */
package permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The speed test's permission request state (requestState; 11 once the user was sent on) and the
 * way on after a refusal: the app's settings page, where the permission can be granted.
 */
public final class PermissionHelper {
    public static int requestState;

    private PermissionHelper() {
    }

    public static void showPermissionDialog(Activity activity) {
        // Any failure to start the settings activity, such as no activity handling the action, is
        // caught, and the call then does nothing.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
