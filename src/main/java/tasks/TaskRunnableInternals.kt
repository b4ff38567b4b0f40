/*
 * Acts on a target object according to a kind, and fills in notification settings from a payload.
 * role casts target to the type its kind expects and calls one method on it; any other kind does
 * nothing. inlined1 sets the default notification sound, notification audio attributes, an icon, a
 * content intent and one RemoteViews for both layouts on a NotificationBuilder. inlined2 calls
 * ChannelSetup.prepare before it obtains a channel from the payload's title.
 */
package tasks

import android.app.NotificationChannel
import android.app.PendingIntent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.widget.RemoteViews
import channels.ChannelSetup
import com.google.android.gms.internal.ads.kI
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.timepicker.e_2
import com.talvovan.fast.speed.test.meter.dph.R

/** Library internals that R8 merged or inlined into TaskRunnable (Material timepicker and carousel roles, the
  androidx NotificationCompat.Builder setters and the NotificationChannel outline): no app code reaches them, so they
  stay out of the build; the build uses nothing for kinds 8 and 11, and NotificationCompat.Builder and the public
  NotificationChannel constructor instead. */
internal class TaskRunnableInternals(val target: Any) {

    /** Kinds 8 and 11 of TaskRunnable.run: Material timepicker and carousel roles. */
    fun role(kind: Int) {
        when (kind) {
            // A target of any other type makes the cast throw ClassCastException.
            8 -> (target as e_2).m()
            11 -> (target as CarouselLayoutManager).i0()
        }
    }

    /** NotificationCompat.Builder setters, inlined into kind 17. */
    fun inlined1(payload: Map<String, Any?>, pendingIntent: PendingIntent, remoteViews: RemoteViews) {
                // The title is null when the payload has no entry for it. A value that is not a
                // String makes the cast throw.
                val notificationBuilder = NotificationBuilder(this, payload.getOrDefault("title", null) as String?)

                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                notificationBuilder.notification.sound = defaultSoundUri
                // -1 is the default stream type; routing comes from the audio attributes set
                // below.
                notificationBuilder.notification.audioStreamType = -1
                // The attributes are built in this order: a fresh builder, then content type
                // sonification, then usage notification, then build.
                val audioAttributes: AudioAttributes? = AudioAttributesBuilder.build(
                    AudioAttributesBuilder.usage(
                        AudioAttributesBuilder.contentType(
                            AudioAttributesBuilder.create(),
                            AudioAttributes.CONTENT_TYPE_SONIFICATION
                        ), AudioAttributes.USAGE_NOTIFICATION
                    )
                )
                notificationBuilder.notification.audioAttributes = audioAttributes
                notificationBuilder.setFlag(16, true)
                notificationBuilder.notification.icon = R.drawable.ic_notification

                notificationBuilder.contentIntent = pendingIntent
                notificationBuilder.setFlag(8, true)
                // One RemoteViews serves as both the collapsed and the expanded layout, so
                // expanding shows the same content.
                notificationBuilder.contentView = remoteViews
                notificationBuilder.bigContentView = remoteViews
    }

    /** NotificationChannel creation (API-level outline), inlined into kind 17. */
    fun inlined2(payload: Map<String, Any?>) {
                        ChannelSetup.prepare()
                        val notificationChannel: NotificationChannel =
                            kI.y(payload.getOrDefault("title", null) as String?)
    }
}
