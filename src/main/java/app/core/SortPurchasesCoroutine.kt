/*
 * Sorts the records with one of two comparators, chosen by a config flag, and hands each record to
 * the owner in sorted order.
 */
package app.core

internal suspend fun SortPurchasesCoroutine(owner: ConfigHolder2, records: Collection<TaggedRecord>) {
    // A missing setting counts as true, which selects the chained comparator.
    val useNewSignInOrder: Boolean = owner.config.getBoolean("use_new_purchase_sign_in_order") ?: true
    (if (useNewSignInOrder) ChainedComparator(
        6,
        ChainedComparator(5, SortKeyComparator(27)),
    ) else SortKeyComparator(28)).let { comparator ->
        CollectionMapper.sortedWith(records, comparator).iterator()
    }.let { sortedRecords: Iterator<TaggedRecord> ->
        while(sortedRecords.hasNext()) {
            owner.process(sortedRecords.next() as TaggedRecord)
        }
    }
}
