// Stand-in for Firebase Installations' cross-process file lock (see InstallationsClient).
package installations;

import android.content.Context;

public class ProcessLock {
    /** Acquires the lock for the app's files. */
    public static ProcessLock a(Context context) {
        return new ProcessLock();
    }

    /** Releases the lock. */
    public void l() {
    }
}
