/*
 * Stateless usage-access check. It asks AppOpsManager whether GET_USAGE_STATS is allowed for this
 * app's uid and package, using the non-throwing check that suits the API level.
 */
package speedtest

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * Settings-side checks for the speed and data monitors. The monitors read network usage
 * statistics, which needs the user-granted usage access (Settings > Usage access).
 */
class ConfigRepository {

    companion object {
        /** True when this app holds usage access (AppOpsManager GET_USAGE_STATS allowed). */
        @JvmStatic
        fun isUsageAccessGranted(context: Context): Boolean {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // From API 29 unsafeCheckOpNoThrow is used; below that, the deprecated checkOpNoThrow
            // returns the same mode.
            val mode = if (Build.VERSION.SDK_INT >= 29) {
                appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
            } else {
                @Suppress("DEPRECATION")
                appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
            }
            // Only MODE_ALLOWED counts. MODE_DEFAULT, or any other mode, returns false.
            return mode == AppOpsManager.MODE_ALLOWED
        }

        /** The monitors can run only with usage access. */
        @JvmStatic
        fun isEnabled(context: Context): Boolean = isUsageAccessGranted(context)
    }
}
