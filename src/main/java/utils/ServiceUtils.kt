/*
 * Lists running services through the activity manager and matches them by fully qualified class
 * name. On recent Android, the list holds only the caller's own services.
 */
package utils

import android.app.ActivityManager
import android.app.Service
import android.content.Context

/** Whether a service of this app with the given class is running now. */
@Suppress("DEPRECATION")
fun isServiceRunning(context: Context, serviceClass: Class<out Service>): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
}
