package app.core

/** Runs the database's blocks (the DAO lambdas, given the open connection) off the main thread. */
object DatabaseRunner {
    /** Runs [block] on [source]'s connection, in one transaction when [inTransaction], and gives its result. */
    suspend fun perform(block: (Any?) -> Any?, source: PageSource, readOnly: Boolean, inTransaction: Boolean): Any? =
        performOnSource(source, readOnly, inTransaction) { block(it) }
}
