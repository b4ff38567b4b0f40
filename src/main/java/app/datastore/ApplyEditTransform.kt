package app.datastore

import app.datastore.b_2

/** Invokes [transform] on the given preferences and sets [b_2.b] of the result to true. */
internal class ApplyEditTransform(
    private val transform: suspend (b_2) -> b_2,
) {
    /**
     * Flag the result after the transform returns, so the transform cannot leave it false.
     */
    suspend operator fun invoke(scoped: b_2): b_2 {
        val result = transform(scoped)
        result.b.set(true)
        return result
    }
}
