// Stand-in for Play In-App Updates (com.google.android.play.core.appupdate.AppUpdateManagerFactory).
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    /**
     * This always returns the no-update manager, where the library returns a manager backed by the
     * Play Store.
     */
    public static AppUpdateManager create(Context context) {
        return new NoUpdateManager(context.getPackageName());
    }
}
