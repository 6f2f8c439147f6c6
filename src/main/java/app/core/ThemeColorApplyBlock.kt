package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Applies a new theme colour to the home items' definitions: the results [store] keeps were resolved
 * in the old colours, so they are dropped and each item resolves again when it is next shown.
 */
class ThemeColorApplyBlock(private val store: DefinitionResolver) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.entries.clear()
    }
}
