// Stand-in for androidx.multidex.MultiDex as the app calls it: the VM check and install. A VM
// whose version is 2.1 or later (ART, and any JVM) loads secondary dex files itself, so install
// is only reached on older VMs and does nothing here.
package multidex;

import android.content.Context;
import android.util.Log;

import java.io.File;

public final class MultiDexCompat {
    public static final boolean vmSupportsMultiDex = isVmMultidexCapable(System.getProperty("java.vm.version"));

    private MultiDexCompat() {
    }

    static boolean isVmMultidexCapable(String versionString) {
        if (versionString == null) {
            return false;
        }
        try {
            String[] parts = versionString.split("[^0-9]+");
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 && !parts[1].isEmpty() ? Integer.parseInt(parts[1]) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static void install(Context context, File sourceApk, File dataDir) {
        Log.i("MultiDex", "Nothing to install: " + sourceApk);
    }
}
