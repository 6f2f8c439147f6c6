/*
 * Turns source items into sync records and saves them in one batch. Existing entries are read
 * first to map each key to its internal id. Unknown keys get a new entry inserted, and the
 * returned id is cached so each new key inserts once. Each record then gets its item's formatted
 * duration.
 */
package app.core

import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope

class ValueSyncCoroutine(
    private val repository: RecordRepository,
    private val items: Collection<SourceItem>,
    private val mode: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val currentItems = DatabaseRunner.perform(
            SwitchFunction(24),
            repository.appContext,
            true,
            false
        ) as Iterable<AppUseIdEntry>

        // Known ids by key; keys missing here are inserted below to obtain their id.
        val map = LinkedHashMap<String, Long>()
        // When two entries share a package name, the later one overwrites the earlier one.
        for (entity in currentItems) {
            map[entity.packageName] = entity.internalId
        }
        val localOutput = ArrayList<SyncRecord>(items.size)

        for (item in items) {
            var counter = item.itemKey
            var entry = map[counter]
            val ts = if (entry != null) {
                entry
            } else {
                val entity = AppUseIdEntry(counter, 0L)
                val result = DatabaseRunner.perform(
                    RepositoryBlock(repository, 8, entity),
                    repository.appContext,
                    false,
                    true
                )
                // The insert result is widened to Long and cached, so a second item with the same
                // key reuses this id.
                entry = (result as Number).toLong()
                map[counter] = entry
                entry
            }
            val duration = item.duration
            val formatted = DurationFormatter.formatDuration(duration)
            // One record per item in input order, including items with duplicate keys.
            localOutput.add(
                SyncRecord(mode, ts, item.startMillis, formatted)
            )
        }
        val outputList: List<SyncRecord> = localOutput
        // All records are written in a single call after every id is resolved.
        DatabaseRunner.perform(
            RepositoryBlock(repository, 7, outputList),
            repository.appContext,
            false,
            true
        )
    }
}
