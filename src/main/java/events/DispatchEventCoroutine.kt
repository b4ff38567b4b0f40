/*
 * Wraps one suspend call that hands the stored URI and input event to
 * repository.service.dispatchEvent.
 */
package events

import android.net.Uri
import android.view.InputEvent

class DispatchEventCoroutine(private val repository: BaseFragment, private val uri: Uri, private val event: InputEvent) {

    suspend fun dispatch() {
        repository.service.dispatchEvent(uri, event)
    }

}
