package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The database the similar-apps loader ([BatchLoader]) reads and writes. */
typealias PageSource = Connection

/**
 * Runs [block] on [source]'s open connection off the main thread, inside one transaction when
 * [inTransaction] ([DatabaseTransactions.runInTransaction]), and gives its result.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <R> performOnSource(source: PageSource, readOnly: Boolean, inTransaction: Boolean, block: (SqlDatabase) -> R): R =
    withContext(Dispatchers.IO) {
        DatabaseTransactions.runInTransaction(source, readOnly, inTransaction) { block(it as SqlDatabase) } as R
    }

/** Deletes the SimilarApp rows of the app [originalPackage]: the apps that were similar to it. */
fun SqlDatabase.delete(originalPackage: String) {
    val statement = prepare("DELETE FROM SimilarApp WHERE original_app_package_name = (?)")
    try {
        statement.bindString(originalPackage, 1)
        statement.execute()
    } finally {
        statement.close()
    }
}
