package app.core

/** Cues shown together from startTimeUs for durationUs; cues holds [SubtitleCue]s. */
class TimedCues(
    @JvmField val startTimeUs: Long,
    @JvmField val durationUs: Long,
    @JvmField val cues: List<*>
)
