/*
 * Runs one of many small deferred jobs, chosen by kind, and casts target to the type that job
 * needs, so a kind paired with the wrong target fails with a ClassCastException when it runs. The
 * jobs recreate an activity, hand work to executors, show the soft keyboard, flush marked cache
 * entries, close or reset screens, dispatch process lifecycle events, load the emoji font, settle
 * a side sheet, post a custom push notification, save a queue to preferences and refresh text
 * field end icons. Any kind without its own branch falls to the last branch, which treats target
 * as a TextInputLayout.
 */
package tasks

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import cache.CacheHolder
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso
import com.talvovan.fast.speed.test.meter.dph.MainActivity
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.IAPActivity
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.UpgradePremiumActivity
import com.talvovan.fast.speed.test.meter.dph.service_message_dfh.Notify_Service
import com.talvovan.fast.speed.test.meter.dph.R
import component.Dispatcher2
import component.RunnableHolder
import emoji.EmojiData
import fontrequest.FontLoader
import textfield.DropdownMenuEndIcon
import textfield.EndIconDelegate
import app.main.HomeFragment
import io.StreamCloser
import java.io.InputStream
import listeners.ListenerCallback
import listeners.ListenerHolder
import messaging.IntentHolder
import process.ProcessLifecycleState
import sheets.SideSheetHolder
import storage.QueueHolder
import support.DeferredTask
import support.FontFile
import support.MetadataReader
import theme.Releasable
import typeface.FontBuilder

class TaskRunnable(val kind: Int, val target: Any) : Runnable {
    /**
     * Loads the emoji font and hands the result to the callback.
     */
    private fun loadEmojiFont() {
        val loader = target as FontLoader
        // If the callback was already cleared, the font is not fetched at all; the callback is
        // read again under the same lock before each notification, so one cleared during the fetch
        // is not called.
        synchronized(loader.lock) {
            if (loader.callback == null) {
                return // nobody left to notify
            }
        }
        try {
            val result = loader.fetchResult()
            // Any status other than 0 becomes an exception, and the catch below reports it through
            // onFailed.
            if (result.statusCode != 0) {
                synchronized(loader.lock) {
                    if (result.statusCode == 2) {
                        // unavailable font: no retry is made
                    }
                }
                throw RuntimeException("fetchFonts result is not OK. (" + result.statusCode + ")")
            }

            val emojiData: EmojiData
            try {
                // The two trace sections are nested, and each finally closes one, so endSection
                // runs once for each beginSection even when building or reading fails.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface = FontBuilder.impl.buildTypeface(loader.context, arrayOf(result), 0)
                val buffer = FontFile.open(loader.context, result.fileId)
                // Both the typeface and the buffer are required; if either is null, the catch
                // below calls onFailed.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                try {
                    val metadata = MetadataReader.read(buffer)
                    emojiData = EmojiData(typeface, metadata)
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            synchronized(loader.lock) {
                loader.callback?.onLoaded(emojiData)
            }
            // finish runs on both the success path and the failure path, after the callback has
            // been notified.
            loader.finish()
        } catch (throwable: Throwable) {
            synchronized(loader.lock) {
                loader.callback?.onFailed(throwable)
            }
            loader.finish()
        }
    }

    /**
     * Holding the queue's monitor keeps the iteration and the write in step with any other code
     * that locks the same queue.
     */
    private fun saveQueue() {
        val queueHolder = target as QueueHolder
        synchronized(queueHolder.queue) {
            // every entry is followed by the separator, the last one too
            val builder = StringBuilder()
            for (item in queueHolder.queue) {
                builder.append(item)
                builder.append(queueHolder.separator)
            }
            // commit writes synchronously on the calling thread. For example, items a and b with
            // separator "," are stored as "a,b,", and an empty queue is stored as an empty string.
            queueHolder.prefs.edit().putString(queueHolder.key, builder.toString()).commit()
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 recreates the activity unless it is already finishing.
                val activity = target as Activity
                if (activity.isFinishing) return

                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 28) {
                    activity.recreate()
                    return
                }
                // On older releases the activity is relaunched through the activity thread;
                // any failure falls back to a plain recreate.
                val needsRelaunch = sdkInt == 26 || sdkInt == 27
                val relaunchMethod = RecreateHelper.relaunchMethod
                // On API 26 and 27 this path needs the reflected relaunch method. On older
                // versions it needs only one of the two stop methods, and the call made is still
                // activity.recreate().
                if ((!needsRelaunch || relaunchMethod != null) &&
                    (RecreateHelper.performStopMethod != null || RecreateHelper.performStopLegacyMethod != null)
                ) {
                    try {
                        // The token and the activity thread are read by reflection; if either is
                        // null, control falls through to the plain recreate at the end.
                        val token = RecreateHelper.tokenField.get(activity)
                        val activityThread = if (token == null) null else RecreateHelper.mainThreadField.get(activity)
                        if (token != null && activityThread != null) {
                            val application = activity.application
                            // The callbacks are registered before the relaunch, and a kind 1
                            // DeferredTask carrying the token is posted ahead of it. The finally
                            // posts a kind 4 task with the application and the callbacks, so that
                            // second post happens even when the relaunch throws.
                            val callbacks = RecreateCallbacks(activity)
                            application.registerActivityLifecycleCallbacks(callbacks)
                            val handler = RecreateHelper.mainHandler
                            handler.post(DeferredTask(callbacks, 1, token))
                            try {
                                if (needsRelaunch) {
                                    relaunchMethod!!.invoke(
                                        activityThread, token, null, null, 0, false, null, null, false, false
                                    )
                                } else {
                                    activity.recreate()
                                }
                            } finally {
                                handler.post(DeferredTask(application, 4, callbacks))
                            }
                            // Returning here keeps a successful path from also reaching the
                            // fallback recreate below.
                            return
                        }
                    } catch (ignored: Throwable) {
                    }
                }
                activity.recreate()
            }
            1 -> {
                val holder = target as ListenerHolder
                // The listener work is not run on this thread; it is handed to the holder's
                // executor as a kind 3 ListenerCallback.
                holder.taskExecutor.execute(ListenerCallback(3, holder))
            }
            2 -> {
                val view = target as View
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flags 0 requests neither SHOW_IMPLICIT nor SHOW_FORCED, and the boolean result
                // is ignored.
                imm.showSoftInput(view, 0)
            }
            3 -> {
                val holder = target as CacheHolder
                // The pending-write reference is cleared before the entries are read.
                holder.pendingWrite.set(null)

                var cached: Map<String, Any?>? = null
                // The mark on this AtomicMarkableReference is read and reset under the holder's
                // lock, together with the snapshot, so each marked state is written at most once
                // by this branch. When the mark is false, nothing is written.
                synchronized(holder) {
                    val entries = holder.entries
                    if (entries.isMarked) {
                        cached = entries.reference.snapshot()
                        entries.set(entries.reference, false)
                    }
                }

                if (cached != null) {
                    // The write happens outside the holder's lock and uses the snapshot, not the
                    // live entries.
                    val session = holder.session
                    session.writer.writeEntries(session.sessionId, cached!!, holder.isInternal)
                }
            }
            4 -> {
                val activity = target as MainActivity
                // INVISIBLE hides the loading view but keeps its layout space.
                activity.getBinding().loadingView.visibility = View.INVISIBLE
            }
            5 -> (target as IAPActivity).playStoreOpened = false
            6 -> {
                val activity = target as UpgradePremiumActivity
                try {
                    // Coming from the splash screen, the app moves on to MainActivity; otherwise
                    // the screen returns RESULT_OK with an empty Intent. Both paths finish the
                    // activity, but if startActivity throws, the empty catch skips finish.
                    if (activity.isFromSplash) {
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                    }
                    else activity.setResult(Activity.RESULT_OK,Intent())
                    activity.finish()
                }catch (ignored: Exception){}
            }
            7 -> {
                val owner = target as ProcessLifecycleState
                val registry = owner.registry
                // ON_PAUSE is dispatched only when resumedCounter is 0, and that sets pauseSent; ON_STOP
                // additionally needs startedCounter at 0 and pauseSent true.
                if (owner.resumedCounter==0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // Example: with resumedCounter 0 and startedCounter 1, only ON_PAUSE is sent. A
                // later run with startedCounter 0 sends ON_STOP, because pauseSent is still true.
                if (owner.startedCounter==0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }
            9 -> {
                val holder = target as RunnableHolder
                // The runnable runs before the field is cleared, so if it throws, the field still
                // holds it.
                holder.pendingRunnable?.run()
                holder.pendingRunnable = null
            }
            10 -> Dispatcher2.dispatch((target as Dispatcher2))
            // The font loads on whatever thread runs this task, and its outcome goes only to the
            // loader's callback.
            12 -> loadEmojiFont()
            13 -> StreamCloser.close(target as InputStream)
            14 -> (target as Releasable).release()
            15 -> {
                val fragment = target as HomeFragment
                // prepare runs before the marker setup. If the drawable is missing, the !! on
                // bitmap throws into the empty catch, markerOptions is left without an icon, and
                // the map is never requested.
                fragment.prepare()
                try {
                    val vectorDrawable =
                        ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_map_marker)
                    var bitmap: Bitmap? = null
                    if (vectorDrawable != null) {
                        bitmap = vectorDrawable.toBitmap()
                    }
                    val markerHandle = MarkerOptions()
                    fragment.markerOptions = markerHandle
                    markerHandle.icon(BitmapDescriptorFactory.fromBitmap(bitmap!!))
                    val mapFragment = fragment.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
                    // The fragment itself receives the map when it is ready.
                    mapFragment.getMapAsync(fragment)
                }catch (ignored: Exception){}
            }
            16 -> (target as SideSheetHolder).apply {
                // settleTo repeats while the drag helper keeps settling; otherwise
                // setStateInternal(targetState) runs only when state equals 2.
                settlingPending = false
                val sheetBehavior = behavior
                val dragHelper = sheetBehavior.viewDragHelper
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleTo(targetState)
                } else if (sheetBehavior.state == 2) {
                    sheetBehavior.setStateInternal(targetState)
                }
            }
            17 -> (target as Notify_Service).apply {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    // A message without a link opens nothing when tapped.
                    (payload.getOrDefault("app_url", null) as String?)?.let { Uri.parse(it) }
                )
                // Request code 0 is used for every notification, so two notifications that open
                // the same URL resolve to matching PendingIntents.
                val pendingIntent: PendingIntent =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PendingIntent.getActivity(
                            this,
                            0, intent, PendingIntent.FLAG_IMMUTABLE
                        )
                    } else {
                        PendingIntent.getActivity(
                            this,
                            0, intent, PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }
                // The same RemoteViews serves as both the collapsed and the expanded layout.
                val remoteViews = RemoteViews(packageName, R.layout.notification_layout)
                val longDescription = payload.getOrDefault("long_desc_", null) as String?;
                remoteViews.setTextViewText(R.id.title, payload.getOrDefault("title", null) as CharSequence?)
                remoteViews.setTextViewText(R.id.short_desc, payload.getOrDefault("short_desc",null) as CharSequence?)
                remoteViews.setTextViewText(R.id.long_desc, longDescription)
                // The long description is shown only when it is non-empty; a null or empty value
                // hides it with GONE, which frees its space.
                remoteViews.setViewVisibility(
                    R.id.long_desc,
                    if (longDescription != null && longDescription.isNotEmpty()) View.VISIBLE else View.GONE,
                )

                // A message without a title gets the app's name as its channel id.
                val channelId = payload.getOrDefault("title", null) as String? ?: getString(R.string.app_name)
                val notificationBuilder = NotificationCompat.Builder(this, channelId)

                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                // The sound plays on the default stream, with notification audio attributes.
                notificationBuilder.setSound(defaultSoundUri)
                notificationBuilder.setAutoCancel(true)
                notificationBuilder.setSmallIcon(R.drawable.ic_notification)

                notificationBuilder.setContentIntent(pendingIntent)
                // When a notification with the same id is posted again, as the image loads below
                // do with a rebuilt notification, it does not sound a second time.
                notificationBuilder.setOnlyAlertOnce(true)
                notificationBuilder.setCustomContentView(remoteViews)
                notificationBuilder.setCustomBigContentView(remoteViews)

                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

                if (null != notificationManager) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The channel id is the one the notification is built with; the channel
                        // shows it as its name, at default importance.
                        val notificationChannel: NotificationChannel =
                            NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)
                        notificationManager.createNotificationChannel(notificationChannel)
                    }
                    // The shared counter is pre-incremented, so a counter at 0 posts id 1. The
                    // image loads below reuse that id to update the same notification.
                    notificationManager.notify(++Notify_Service.notificationId, notificationBuilder.build())
                }

            // These loads run even when no NotificationManager was found; each is given a freshly
            // built notification. A missing URL loads nothing: Picasso's RemoteViews loads fail on a
            // null path on its dispatcher thread instead of making no request.
            (payload.getOrDefault("icon", null) as String?)?.let { Picasso.get().load(it)
                .into(remoteViews, R.id.icon, Notify_Service.notificationId, notificationBuilder.build())
            }

            (payload.getOrDefault("feature", null) as String?)?.let { Picasso.get().load(it)
                .into(remoteViews, R.id.feature, Notify_Service.notificationId, notificationBuilder.build())
            }

            }
            // Kind 18 writes the queue to preferences while holding the queue's lock.
            18 -> saveQueue()

            19 -> (target as IntentHolder).apply {
                // After logging, the holder's completion is completed with null, which ends the
                // wait on it.
                Log.w("FirebaseMessaging","Service took too long to process intent: " + intent.action +
                            " finishing.")
                completion.complete(null)
            }

            // Kind 20 refreshes the end icon's state with true.
            20 -> (target as EndIconDelegate).updateState(true)

            21 -> (target as DropdownMenuEndIcon).apply {
                // The popup state is read once, then passed to updateState and stored, so the two
                // always agree.
                val popup = dropdown.isPopupShowing
                updateState(popup)
                popupShown = popup
            }

            else -> (target as TextInputLayout).editText!!.requestLayout()
        }
    }
}
