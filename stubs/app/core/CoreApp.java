// Stand-in for FirebaseApp (the default app instance) as the app's decompiled copy of Firebase
// Performance's preference cache reads it. No Firebase app is initialized on this device, so
// getInstance throws the same IllegalStateException FirebaseApp does.
package app.core;

import android.content.Context;

public final class CoreApp {
    private static CoreApp instance;
    public final Context applicationContext;

    private CoreApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized CoreApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    /**
     * Empty in this stub; FirebaseApp's check throws IllegalStateException once the app is
     * deleted.
     */
    public void checkNotDeleted() {
    }
}
