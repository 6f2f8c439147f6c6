/*
 * Runs SQLite transactions and prepared statements through the wrapped driver. runTransaction
 * hands off to runTransactionBlock. That method picks the begin kind from the mode's ordinal and
 * passes the block a scope bound to this transactor. It always ends the transaction afterwards,
 * and commits only when the block returned normally.
 */
package app.core

class DatabaseTransactor(val driver: DriverDatabase) : DatabaseConnection, DatabaseWrapper {

    override val database: SqlDatabase
        get() = driver

    override suspend fun openTransaction(): Boolean {
        return driver.sqlite.inTransaction()
    }

    override suspend fun runTransaction(mode: TransactionMode, block: suspend (TransactorScope) -> Any?): Any? {
        return runTransactionBlock(mode, block)
    }

    override suspend fun useCloseable(path: String, block: StatementCallback): Any? {
        val closeable = driver.prepare(path)
        // use closes the prepared statement even when block throws.
        return closeable.use { block(it) }
    }

    suspend fun runTransactionBlock(mode: TransactionMode, block: suspend (TransactorScope) -> Any?): Any? {
        val sqlite = driver.sqlite
        sqlite.inTransaction()
        // Ordinals 0, 1 and 2 map to deferred, immediate and exclusive begins.
        when (mode.ordinal) {
            0 -> sqlite.beginDeferred()
            1 -> sqlite.beginImmediate()
            2 -> sqlite.beginExclusive()
            else -> throw NoWhenBranchMatchedException()
        }
        try {
            val result = block(TransactorScope(1, this))
            // This is skipped when block throws, so endTransaction below rolls back.
            sqlite.setTransactionSuccessful()
            return result
        } finally {
            sqlite.endTransaction()
            sqlite.inTransaction()
        }
    }
}
