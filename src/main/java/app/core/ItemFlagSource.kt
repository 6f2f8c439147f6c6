package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** What [ItemFlagUpdater] changes the flags of: the purchases' store. */
class ItemFlagSource(@JvmField val flagStore: ItemFlagStore)

/** A Purchase row's key and flags (bit 0x80 marks a test purchase, see [TaggedRecord.isRestricted]). */
data class FlagItem(val purchaseToken: String, val flags: Int)

/** The flags of the Purchase rows of [database], read and written on [dispatcher]. */
class ItemFlagStore(private val database: PageSource) {
    @JvmField val dispatcher: CoroutineContext = Dispatchers.IO

    /** Every purchase, in the table's order. */
    suspend fun items(): List<FlagItem> = performOnSource(database, true, false) { db ->
        val cursor = db.prepare("SELECT purchase_token, flags FROM Purchase")
        try {
            val items = ArrayList<FlagItem>()
            while (cursor.moveToNextRow()) items.add(FlagItem(cursor.getString(0), cursor.getLong(1).toInt()))
            items
        } finally {
            cursor.close()
        }
    }

    /** Writes [newItem]'s flags to its row, if the row still holds [oldItem]'s. */
    inner class Referrer(private val newItem: FlagItem, private val oldItem: FlagItem) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            performOnSource(database, false, true) { db ->
                val statement = db.prepare("UPDATE Purchase SET flags = ? WHERE purchase_token = ? AND flags = ?")
                try {
                    statement.bindLong(1, newItem.flags.toLong())
                    statement.bindString(oldItem.purchaseToken, 2)
                    statement.bindLong(3, oldItem.flags.toLong())
                    statement.execute()
                } finally {
                    statement.close()
                }
            }
        }
    }
}

/** Reports a recovered exception ([ErrorReporter.report]). */
fun Throwable.report() = ErrorReporter.report(this)
