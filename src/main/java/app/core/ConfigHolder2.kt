package app.core

/**
 * Takes the stored purchase records that sign-in hands on, one by one in the order
 * [SortPurchasesCoroutine] sorts them by (the remote configuration [config] chooses it); the last
 * actionable record processed is the one the account keeps, and one pending removal or voided
 * drops the record kept under its token.
 */
class ConfigHolder2(val config: RemoteConfigReader) {
    var current: TaggedRecord? = null

    fun process(record: TaggedRecord) {
        if (record.isActionable) {
            current = record
        } else if ((record.isPendingRemoval || record.isVoided) && current?.tag == record.tag) {
            current = null
        }
    }

    /**
     * Takes [record] as sign-in hands it on (in the order [SortPurchasesCoroutine] gives) and
     * returns the record the account keeps after it.
     */
    suspend fun update(record: TaggedRecord): TaggedRecord? {
        SortPurchasesCoroutine(this, listOf(record))
        return current
    }
}
