/*
 * Reads the entries to cancel from the repository on the IO dispatcher, then cancels each entry's
 * notification by its item key.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KeyCollector(private val repository: NotificationRepository) {

    suspend fun invokeSuspend() {
        val entries = withContext(Dispatchers.IO) {
            repository.entriesToCancel()
        }
        for (entry in entries) {
            cancelNotification(repository.listener, entry.item.key)
        }
    }
}
