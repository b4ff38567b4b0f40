package app.share

import com.google.android.gms.internal.ads.Pc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import l6.t_2

internal class ExportAndShareTask(
    private val owner: Pc,
    private val exporter: t_2,
    private val args: Array<Any?>,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val exportTask = coroutineScope.launch(Dispatchers.Main) {
            ExportTask(owner, exporter, args).invoke(this)
        }
        // Sharing starts only after the export job has completed.
        exportTask.join()
        withContext(Dispatchers.Main) {
            ShareImageTask(owner).invoke()
        }
    }
}
