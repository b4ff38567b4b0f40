package app.pipeline

import kotlinx.coroutines.CoroutineScope
import topics.ActionContext

/**
 * Coroutine body that asks the holder's topics manager to fetch topics for [context]
 * and returns the result.
 */
internal class ScopedSuspendCall(
    private val holder: ServiceHolder,
    private val context: ActionContext
) : suspend (CoroutineScope) -> Any? {
    /**
     * Implementing the suspend function type lets an instance be passed directly as a scoped
     * coroutine block.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        return holder.topicsManager.fetchTopics(context)
    }
}
