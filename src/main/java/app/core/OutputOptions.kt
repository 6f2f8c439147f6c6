package app.core

/**
 * Which cues a parse call emits: those from startTimeUs on, and with outputAllCues also the earlier
 * ones.
 */
class OutputOptions(@JvmField val startTimeUs: Long, @JvmField val outputAllCues: Boolean) {
    companion object {
        /** Every cue, from the start. */
        @JvmStatic
        fun allCues() = OutputOptions(-9223372036854775807L, false)
    }
}
