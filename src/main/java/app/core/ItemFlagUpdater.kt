/*
 * Toggles bit 0x80 across every item in the flag store and reports the direction taken. All items
 * are read first, so one decision applies to the whole list, and then each changed copy is passed
 * with the item it replaces to the store's Referrer on the store's dispatcher. The result is true
 * when the bit was set, false when it was cleared, and null after an SQLException is reported.
 */
package app.core

import android.database.SQLException
import kotlinx.coroutines.withContext

class ItemFlagUpdater(private val source: ItemFlagSource) {

    suspend fun updateFlags(): Boolean? {
        try {
            val store = source.flagStore
            val items = store.items()
            // Set flag 0x80 on every item when none has it yet, otherwise clear it everywhere.
            val flip = items.all { it.flags and 0x80 == 0 }
            items.forEach { oldItem ->
                val newItem =
                    oldItem.copy(
                        flags = if (flip) {
                            oldItem.flags or 0x80
                        } else {
                            oldItem.flags and 0x80.inv()
                        },
                    )
                // Items written before a failing one are not undone by this method.
                withContext(
                    store.dispatcher,
                    store.Referrer(
                        newItem,
                        oldItem,
                    ),
                )
            }
            return flip
        } catch (exception: SQLException) {
            exception.report()
            // Null tells callers that the store failed, not that the bit was cleared.
            return null
        }
    }

}
