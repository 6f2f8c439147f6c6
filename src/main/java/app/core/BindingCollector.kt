package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The suggestion source of an [IconBinding]: ready once the holder's source has given its first
 * value. The completion passed here is unused (the binding's launch gives its own).
 */
class BindingCollector(
    val binding: IconBinding,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    val source: Flow<*>
) : SuggestionSource {
    override suspend fun awaitReady() {
        source.first()
    }
}
