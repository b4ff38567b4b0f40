/*
 * Registers two low-importance notification channels with the given manager. Below API 26, where
 * channels do not exist, it returns without doing anything.
 */
package util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Creates the app's notification channels (the "Monitor Speed" and "Monitor Data Usage"
 * notifications switched on in the settings, ids as their preference keys).
 */
public final class NotificationHelper {
    private NotificationHelper() {
    }

    public static void createChannels(NotificationManager manager, Context context) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        // Creating a channel whose id already exists adds no second channel, so calling this on
        // every start still leaves exactly two.
        manager.createNotificationChannel(new NotificationChannel("monitorSpeed", "Monitor Speed", NotificationManager.IMPORTANCE_LOW));
        manager.createNotificationChannel(new NotificationChannel("monitorData", "Monitor Data Usage", NotificationManager.IMPORTANCE_LOW));
    }
}
