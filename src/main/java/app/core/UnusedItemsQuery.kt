package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The query of a FilterHolder type 9 cleanup: the unused items of its source, as its options find
 * them. completion is the compiled-lambda argument and is not used.
 */
class UnusedItemsQuery(@JvmField val holder: FilterHolder, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (holder.secondaryValue as ItemOptions).findUnusedItems(holder.primaryValue as ItemSource)
}
