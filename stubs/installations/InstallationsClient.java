// Stand-in for Firebase Installations internals (FirebaseInstallations and its helpers; the
// "network call if necessary" step was R8-merged into app.listeners.MultiModeRunnable's default
// branch). Nothing in the app builds one; members are the ones that branch uses. As on a device
// without Firebase, no server is asked: entries come back unchanged.
package installations;

import android.content.Context;

import com.google.firebase.installations.FirebaseInstallationsException;

public class InstallationsClient {
    /** Lock shared by every instance while the persisted entry is read. */
    public static final Object lock = new Object();

    public App app;
    public Store store;
    public Check check;

    /** Fetches a new auth token for the entry. */
    public InstallationEntry fetchAuthToken(InstallationEntry entry) throws FirebaseInstallationsException {
        return entry;
    }

    /** Registers the entry's installation id. */
    public InstallationEntry registerInstallation(InstallationEntry entry) throws FirebaseInstallationsException {
        return entry;
    }

    /** Persists the entry. */
    public void persist(InstallationEntry entry) {
    }

    /** Reports a changed installation id to listeners. */
    public void reportIdChange(InstallationEntry previous, InstallationEntry current) {
    }

    /** Caches the installation id. */
    public void cacheId(String id) {
    }

    /** Reports a failure to waiting callers. */
    public void reportFailure(Exception e) {
    }

    /** Reports a reached state to waiting callers. */
    public void reportState(InstallationEntry entry) {
    }

    /** The app the installations belong to. */
    public static class App {
        public Context context;

        /** Checks that the app was not deleted. */
        public void checkNotDeleted() {
        }
    }

    /** The persisted entry. */
    public static class Store {
        public InstallationEntry read() {
            return new InstallationEntry();
        }
    }

    /** Tells whether an entry's auth token must be refreshed. */
    public static class Check {
        public boolean needsRefresh(InstallationEntry entry) {
            return false;
        }
    }
}
