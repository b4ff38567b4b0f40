// Stand-in for Firebase Installations (com.google.firebase.installations.FirebaseInstallationsException).
package com.google.firebase.installations;

/**
 * Carries no Status, unlike the real exception, whose getStatus reports the failure kind.
 */
public class FirebaseInstallationsException extends Exception {
    public FirebaseInstallationsException() {
        super("Firebase Installations Service is unavailable.");
    }

    public FirebaseInstallationsException(String message) {
        super(message);
    }
}
