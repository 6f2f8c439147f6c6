package app.core

import java.util.Calendar

/** A school year: from August 1 of [startYear] to the end of July of the next year ("2026/27"). */
data class SchoolYear(val startYear: Int) {
    override fun toString() = "%d/%02d".format(startYear, (startYear + 1) % 100)
}

/** A span of time from [start] (inclusive) to [end] (exclusive), in milliseconds since the epoch. */
class YearRange(@JvmField val start: Long, @JvmField val end: Long)

/** The school years, in the device's time zone. */
object YearUtils {
    /** The school year that is running now. */
    val currentSchoolYear: SchoolYear
        get() {
            val now = Calendar.getInstance()
            val year = now.get(Calendar.YEAR)
            return SchoolYear(if (now.get(Calendar.MONTH) >= Calendar.AUGUST) year else year - 1)
        }

    fun SchoolYear.yearRange(): YearRange = YearRange(augustFirst(startYear), augustFirst(startYear + 1))

    private fun augustFirst(year: Int): Long = Calendar.getInstance().apply {
        clear()
        set(year, Calendar.AUGUST, 1)
    }.timeInMillis
}
