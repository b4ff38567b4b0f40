/*
 * Turns each push data message into a notification. onMessageReceived takes the message's data and
 * posts a task to the main looper. That task stores the data in payload, then runs TaskRunnable
 * kind 17 against this service. Posted tasks run one at a time in posting order, so each reads its
 * own message's payload.
 */
package com.talvovan.fast.speed.test.meter.dph.service_message_dfh

import android.os.Handler
import android.os.Looper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import tasks.TaskRunnable

/**
 * Push messages (FCM). Each data message becomes a custom notification, built by TaskRunnable
 * kind 17 on the main thread from the message's fields: app_url, title, short_desc, long_desc_,
 * icon and feature.
 */
class Notify_Service : FirebaseMessagingService() {
    // The data of the message whose notification is being built: each posted task sets its own
    // message's data on the main thread just before it builds.
    var payload: Map<String, String?> = emptyMap()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A message without data has nothing to show.
        if (remoteMessage.data.isNotEmpty()) {
            val data = remoteMessage.data
            // Posting moves the work off the messaging thread, so payload is written and read only
            // on the main thread.
            Handler(Looper.getMainLooper()).post { payload = data; TaskRunnable(17, this).run() }
        }
    }

    companion object {
        // Incremented before each notification, so every message gets its own id.
        var notificationId = 0
    }
}
