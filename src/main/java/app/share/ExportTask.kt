/*
 * Renders the result layout into a bitmap and saves it as a PNG file. invoke draws on the calling
 * thread, publishes the save job in owner.export before waiting, and returns once the file is
 * written.
 */
package app.share

import android.graphics.Bitmap
import android.graphics.Canvas

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import java.io.File
import java.io.FileOutputStream

/**
 * The export step of the share task: draws the result layout (owner.layout) into a bitmap on the
 * main thread, then writes it as a PNG into the cache folder "images" on exporter. owner.export
 * holds that job; its value is the file that ShareImageTask sends.
 */
internal class ExportTask(
    private val owner: ShareTaskState,
    private val exporter: CoroutineDispatcher,
    @Suppress("unused") private val args: Array<Any?>,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val layout = owner.layout
        val activity = owner.activity
        // Width and height are raised to at least 1, because createBitmap rejects zero sizes; a
        // layout not yet measured, at 0 by 0, gives a 1 by 1 bitmap.
        val bitmap = Bitmap.createBitmap(
            layout.width.coerceAtLeast(1),
            layout.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888,
        )
        layout.draw(Canvas(bitmap))
        val export = coroutineScope.async(exporter) {
            val folder = File(activity.cacheDir, "images")
            folder.mkdirs()
            // The file name is fixed, so each export overwrites the previous file.
            val file = File(folder, "speed_test_result.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file
        }
        // Stored before the await, so the share step can reach the job while the write is still
        // running.
        owner.export = export
        // A failure while writing the file is rethrown here by await.
        export.await()
    }
}
