/*
 * Foreground service that posts an ongoing low-importance notification on every start command. It
 * mirrors its lifetime into the shared serviceRunningState flow: true once started, false on
 * destroy. Binding is not supported.
 */
package service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.talvovan.fast.speed.test.meter.dph.R
import state.serviceRunningState

/**
 * The net optimizer while a pass runs: a foreground service with its "optimizing" notification, reported through
 * serviceRunningState.
 */
class NetOptimizerService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. Creating one again with the same id does not add a
        // second channel, so repeated starts are harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.net_optimizer), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_shape_icon)
            .setContentTitle(getString(R.string.net_optimizer))
            .setContentText(getString(R.string.net_optimizer_running))
            .setOngoing(true)
            .build()
        // The fixed NOTIFICATION_ID makes repeated starts replace the same notification and not
        // stack new ones.
        startForeground(NOTIFICATION_ID, notification)
        serviceRunningState.value = true
        // The system does not restart the service after killing its process, and a new process
        // starts with the flag false again.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        serviceRunningState.value = false
        super.onDestroy()
    }

    companion object {
        const val CHANNEL_ID = "net_optimizer"
        const val NOTIFICATION_ID = 4101
    }
}
