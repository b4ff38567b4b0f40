/*
 * Shares the exported image file from ResultSpeedActivity through a system chooser, with a text
 * body holding the app name and its store link, then marks the owner's task finished. owner.export
 * must already be completed, because getCompleted throws otherwise.
 */
package app.share

import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import com.talvovan.fast.speed.test.meter.dph.R
import com.talvovan.fast.speed.test.meter.dph.activities_dfh.ResultSpeedActivity

import java.io.File

internal class ShareImageTask(
    private val owner: ShareTaskState,
) {
    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke() {
        // These casts sit outside the try, so a wrong type propagates and status is not set.
        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        val imageFile = owner.export.getCompleted() as File
        val activity = owner.activity as ResultSpeedActivity
        try {
            val sendShareIntent = Intent(Intent.ACTION_SEND)
            sendShareIntent.type = "text/plain"
            sendShareIntent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK
            val subject = activity.getString(R.string.app_name)
            val appName = activity.getString(R.string.app_name)
            val shareBody =
                "$subject $appName" +
                "\n\nhttps://play.google.com/store/apps/details?id=" +
                activity.packageName
            sendShareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            // From Android M onward the file goes through the app's FileProvider as a content URI
            // with read permission granted to the receiver; older versions pass a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val contentUri = FileProvider.getUriForFile(
                    activity,
                    activity.applicationContext.packageName + ".provider",
                    imageFile,
                )
                sendShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                sendShareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            } else {
                val uri = Uri.fromFile(imageFile)
                sendShareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            }
            // Replaces the earlier text/plain type, so the intent is resolved and shared as an
            // image.
            sendShareIntent.type = "image/*"
            // The chooser starts only if some activity can handle the intent; otherwise nothing is
            // shown.
            if (sendShareIntent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(
                    Intent.createChooser(sendShareIntent, "Share Image Via"),
                )
            }
        } catch (e: Exception) {
            // Sharing failures are ignored.
        }
        // This runs after both success and caught failures, so the status is set even when sharing
        // fails.
        owner.status = TaskStatus.FINISHED
    }
}
