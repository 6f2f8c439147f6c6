package app.core

import kotlin.time.Duration.Companion.milliseconds

/**
 * Duration operations on a duration held as a long of milliseconds (as [SystemAppUseSession]
 * keeps it): compared, hashed and printed as a kotlin.time.Duration.
 */
object LongOps {
    @JvmStatic
    fun compareLongs(a: Long, b: Long): Int = a.milliseconds.compareTo(b.milliseconds)

    @JvmStatic
    fun sameDuration(a: Long, b: Long): Boolean = a.milliseconds == b.milliseconds

    @JvmStatic
    fun hashDuration(duration: Long): Int = duration.milliseconds.hashCode()

    @JvmStatic
    fun formatDuration(duration: Long): String = duration.milliseconds.toString()
}
