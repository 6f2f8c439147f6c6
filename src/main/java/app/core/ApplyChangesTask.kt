package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The apply step of [LauncherWrapper.saveChanges], run on the main thread: the repository's
 * listeners are told of the saved items inserted, modified and deleted.
 */
class ApplyChangesTask(
    @JvmField val writer: LauncherWrapper,
    @JvmField val changes: ItemChanges,
    @JvmField val index: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val repository = writer.value as ItemRepository
        for (listener in repository.listeners) {
            listener.onItemsChanged(changes.inserted.filterIsInstance<ItemInfo>().toSet(),
                changes.modified.filterIsInstance<ItemInfo>().toSet(),
                changes.deleted.filterIsInstance<ItemInfo>().toSet())
        }
        return Unit
    }
}
