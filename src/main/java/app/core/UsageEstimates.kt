package app.core

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.text.format.DateUtils
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope

/** An app's use in a span of time: how often it was brought to the front and how long it stayed there. */
class UsageEstimate(@JvmField val packageName: String, @JvmField val label: CharSequence,
        @JvmField val launches: Int, @JvmField val time: Long)

/**
 * The device's usage statistics (UsageStatsManager's events) of a school year: each time an app
 * comes to the front counts as a launch, and the time until it leaves the front as its use.
 */
class SchoolYearData(private val context: Context) {

    /** The apps used from [start] to [end], the most launched first. */
    fun estimates(start: Long, end: Long): List<UsageEstimate> {
        val stats = context.getSystemService(UsageStatsManager::class.java) ?: return emptyList()
        val events = stats.queryEvents(start, end) ?: return emptyList()
        val launches = LinkedHashMap<String, Int>()
        val time = HashMap<String, Long>()
        val resumed = HashMap<String, Long>()
        val event = UsageEvents.Event()
        while (events.getNextEvent(event)) {
            val name = event.packageName
            when (event.eventType) {
                UsageEvents.Event.ACTIVITY_RESUMED -> {
                    launches[name] = (launches[name] ?: 0) + 1
                    resumed[name] = event.timeStamp
                }
                UsageEvents.Event.ACTIVITY_PAUSED -> (resumed.remove(name) ?: start.takeIf { name !in launches })?.let {
                    time[name] = (time[name] ?: 0L) + (event.timeStamp - it)
                    launches.getOrPut(name) { 0 }
                }
            }
        }
        val pm = context.packageManager
        return launches.entries.sortedByDescending { it.value }.map { (name, count) ->
            val label = try {
                pm.getApplicationLabel(pm.getApplicationInfo(name, 0))
            } catch (e: PackageManager.NameNotFoundException) {
                name
            }
            UsageEstimate(name, label, count, time[name] ?: 0L)
        }
    }

    /** The span the estimates cover, as the notice under them names it: from its start to today. */
    fun summarize(range: YearRange): String = DateUtils.formatDateRange(context, range.start,
            minOf(range.end, System.currentTimeMillis()), DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
}

/** Reads the estimates of [data] from [start] to [end] (off the main thread, where it is run). */
class UsageEstimatesBlock(private val data: SchoolYearData, private val start: Long, private val end: Long) :
        suspend (CoroutineScope) -> List<UsageEstimate> {
    override suspend fun invoke(scope: CoroutineScope): List<UsageEstimate> = data.estimates(start, end)
}

/** The total of a span: the time all apps were used and how often they were launched. */
class UsageTimeEstimator(@JvmField val totalTime: Long, @JvmField val launches: Int)

/** Adds up the device's usage statistics of a span (see [SchoolYearData]). */
class UsageEstimator(private val data: SchoolYearData) {
    fun estimate(range: YearRange): UsageTimeEstimator {
        val estimates = data.estimates(range.start, range.end)
        return UsageTimeEstimator(estimates.sumOf { it.time }, estimates.sumOf { it.launches })
    }
}

/** The command handler: it hands out the usage statistics of the school year that is running. */
class UsageCommandHandler(private val context: Context) : CommandHandler {
    override fun currentSchoolYearData() = SchoolYearData(context)
}

/** A duration as the usage cards show it ("2 h 5 min"). */
internal fun formatUsageTime(context: Context, millis: Long): String {
    val minutes = millis / 60_000
    return context.getString(R.string.usage_time_hours_minutes, minutes / 60, minutes % 60)
}
