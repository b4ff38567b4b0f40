/*
 * Runs the export as a child job on the main dispatcher and waits for it with join. Only then does
 * it share the image on the main dispatcher, so sharing always follows the export job's
 * completion.
 */
package app.share

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ExportAndShareTask(
    private val owner: ShareTaskState,
    private val exporter: CoroutineDispatcher,
    private val args: Array<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val exportTask = coroutineScope.launch(Dispatchers.Main) {
            ExportTask(owner, exporter, args).invoke(this)
        }
        exportTask.join()
        withContext(Dispatchers.Main) {
            ShareImageTask(owner).invoke()
        }
    }
}
