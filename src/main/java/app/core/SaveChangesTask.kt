package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The save step of [LauncherWrapper.saveChanges]: source records its changes into the snapshot,
 * then the deleted items are removed and the moved ones updated in the repository's database.
 * Gives what source gave.
 */
class SaveChangesTask(
    @JvmField val repository: ItemRepository,
    @JvmField val source: Function1Like,
    @JvmField val snapshot: ItemSnapshot,
    @JvmField val writer: LauncherWrapper,
    @JvmField val changes: ItemChanges,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val result = source.invoke(snapshot)
        writer.deleteRemoved(changes)
        writer.updateRows(changes)
        return result
    }
}
