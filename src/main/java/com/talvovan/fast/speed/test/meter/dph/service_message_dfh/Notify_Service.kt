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
    // The data of the last message received.
    var payload: Map<String, String?> = emptyMap()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A message without data has nothing to show.
        if (remoteMessage.data.isNotEmpty()) {
            payload = remoteMessage.data
            Handler(Looper.getMainLooper()).post(TaskRunnable(17, this))
        }
    }

    companion object {
        // Incremented before each notification, so every message gets its own id.
        var notificationId = 0
    }
}
