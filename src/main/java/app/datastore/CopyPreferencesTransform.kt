package app.datastore

import app.datastore.b_2

import java.util.Collections
import java.util.LinkedHashMap

/** Copies the current preferences into a new [b_2], passes the copy to [transform] and returns it. */
internal class CopyPreferencesTransform(
    private val transform: suspend (b_2) -> Unit,
) {
    suspend operator fun invoke(preferencesState: b_2): b_2 {
        // The transform edits a fresh mapping copy with the flag false, not preferencesState's own
        // map.
        val copiedPreferences = b_2(
            LinkedHashMap(Collections.unmodifiableMap(preferencesState.a)),
            false,
        )
        transform(copiedPreferences)
        return copiedPreferences
    }
}
