// Stand-in for Firebase Messaging's intent-handling service (its process-intent step was
// R8-merged into app.task.DispatchRunnable's default branch). Nothing in the app builds one.
package app.messaging;

import android.content.Intent;

public class IntentHandlerService {
    /**
     * Empty here, unlike Firebase Messaging.
     */
    public void handleIntent(Intent intent) {
    }
}
