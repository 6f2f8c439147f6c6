/*
 * Runs a ThemeColorApplyBlock built from the resolver on the IO dispatcher, suspending the caller
 * until the block returns.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThemeColorApplyCoroutine(private val store: DefinitionResolver):
        suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, ThemeColorApplyBlock(store))
    }
}
