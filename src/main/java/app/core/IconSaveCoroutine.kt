/*
 * Switches to the main dispatcher to call saveIcon with the stored source and resolver, passing in
 * the caller's scope; save suspends until that call returns.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconSaveCoroutine(
    private val source: IconSource,
    private val resolver: IconResolver
) {
    suspend fun save(receiver: CoroutineScope) {
        withContext(
            context = Dispatchers.Main
        ) {
            saveIcon(
                source = source,
                scope = receiver,
                resolver = resolver,
            )
        }
    }
}
