package app.core

/** Cues shown together from startTimeUs for durationUs. */
class TimedCues(
    @JvmField val startTimeUs: Long,
    @JvmField val durationUs: Long,
    @JvmField val cues: List<SubtitleCue>
)
