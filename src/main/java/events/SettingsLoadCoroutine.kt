/*
 * load suspends on repository.service.load and returns its untyped result unchanged.
 */
package events

class SettingsLoadCoroutine(private val repository: BaseFragment) {

    suspend fun load(): Any? = repository.service.load()

}
