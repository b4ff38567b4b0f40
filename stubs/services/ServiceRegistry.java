// Stand-in for Firebase's app and component registry (FirebaseApp.initializeApp / getInstance().get)
// as the app calls it. This device has no Firebase services: initializing registers the crash
// reporter stand-in only.
package services;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import crash.CrashReporter;

public final class ServiceRegistry {
    private static ServiceRegistry instance;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private ServiceRegistry(Context context) {
        components.put(CrashReporter.class, new CrashReporter(context.getApplicationContext()));
    }

    /**
     * Never gives null here; Firebase's initializeApp(Context) returns null when the app's
     * resources hold no default options.
     */
    public static synchronized ServiceRegistry initialize(Context context) {
        if (instance == null) {
            instance = new ServiceRegistry(context);
        }
        return instance;
    }

    public static synchronized ServiceRegistry getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
