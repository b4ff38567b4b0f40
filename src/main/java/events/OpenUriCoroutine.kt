/*
 * Holds a URI and passes it to repository.service.openUri when openUri is called.
 */
package events

import android.net.Uri

class OpenUriCoroutine(private val repository: BaseFragment, private val uri: Uri) {

    suspend fun openUri() {
        repository.service.openUri(uri)
    }

}
