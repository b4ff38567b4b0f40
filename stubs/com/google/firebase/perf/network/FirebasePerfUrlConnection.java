// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), whose network tracing wraps URL
// connections. With no Firebase service here nothing is traced: the connection is handed back as it is.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    /** Returns the given URLConnection unchanged. */
    public static Object instrument(Object connection) {
        return connection;
    }
}
