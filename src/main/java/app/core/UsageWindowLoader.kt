/*
 * Builds the five most-used items for a time window. Usage events mapped to items and rows from a
 * usage query are merged into one timeline sorted by time. A sweep then walks this timeline
 * alongside the launch sessions from a range query. Each gap between neighbouring samples is
 * credited to the earlier sample's item when that sample falls inside a session, and the credited
 * time is clipped at the session end.
 */
package app.core

class UsageWindowLoader(
    private val launcher: LauncherModel2,
    private val windowStart: Long,
    private val windowEnd: Long,
) {
    suspend fun load(): List<UsageStat> {
        val g = launcher
        val r0 = g.statsManager.getUsageEvents(windowStart, windowEnd)
        val g2 = UsageQuery(windowStart, windowEnd, g.resolver, 0)
        val r1 = BitmapCache.fetch(g.resolver.db, true, true, g2)

        val r3 = BitmapCache.await(RangeQuery(1, windowStart, windowEnd), run { g.intentLauncher.create().db }, true, false)
        val r4 = g.repository.getAllItemsById()

        // Fold both sources into a single timeline, sorted by time.
        val events = ArrayList<Entry>(r1.size + r0.size)
        for (e in r1) {
            events += Entry(e.source.resolve(g.userId), e.itemInfo.timestamp, EntryKind.BACKGROUND)
        }
        for (e in r0) {
            // Events whose key has no item in the repository are dropped and never enter the
            // timeline.
            val item = r4[e.key]?.itemKey ?: continue
            events += Entry(item, e.time, EntryKind.FOREGROUND)
        }
        events.sortBy { it.time }

        val launchIndex = r3.iterator()
        val stats = LinkedHashMap<ItemKey, Stats>()

        // If either the timeline or the session list is empty, nothing is credited and the result
        // is an empty list.
        if (events.isNotEmpty() && r3.isNotEmpty()) {
            var prev = events.first()
            var current = launchIndex.next()
            // The bounds are in milliseconds, so only stretches from 3 seconds to 3 hours are
            // counted.
            val countedDuration = 3000L..10800000L
            for (i in 1 until events.size) {
                val sample = events[i]
                // Interval-overlap sweep: advance to the session still running at the previous sample,
                // then credit the time up to the next sample or the session end.
                while (launchIndex.hasNext() && current.start + current.duration <= prev.time) {
                    current = launchIndex.next()
                }
                val end = sample.time
                // For example, with prev at 1000, a session from 0 lasting 5000 and the next
                // sample at 7000, the crediting ends at 5000. That gives a 4000 ms stretch, which
                // is counted.
                val launchIntersect = if (current.start <= prev.time && current.start + current.duration >= prev.time) {
                    if (end < current.start + current.duration) end else current.start + current.duration
                } else null

                // An entry is created even when nothing is credited. Such entries keep a zero
                // total and are filtered out by hasUsage.
                val stat = stats.getOrPut(prev.key) { Stats() }
                if (launchIntersect != null) {
                    val duration = launchIntersect - prev.time
                    require(duration >= 0L)
                    if (duration in countedDuration) {
                        when (prev.kind) {
                            EntryKind.FOREGROUND -> stat.foreground++
                            EntryKind.BACKGROUND -> stat.background++
                        }
                        stat.total += duration
                    }
                }
                // Only the earlier sample of each pair gets credit, so the last sample in the
                // timeline never adds time.
                prev = sample
            }

            // Items are ranked by total time. Excluded keys, entries with zero total and keys that
            // findItem cannot resolve are skipped before the first five are taken.
            val excluded = g.exclusions.items.value.toSet()
            val hasUsage = { stat: Stats -> stat.total > 0L }
            return stats.entries
                .sortedByDescending { it.value.total }
                .asSequence()
                .mapNotNull { (key, stat) ->
                    if (key in excluded || !hasUsage(stat)) null else g.findItem(key)?.let { UsageStat(it, stat) }
                }
                .take(5)
                .toList()
        }
        return emptyList()
    }
}
