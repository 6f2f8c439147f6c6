package app.core

/** Turns a packet into a whole subtitle through a parser's cue output. */
object LegacySubtitles {
    @JvmStatic
    fun parse(parser: CueParser, data: ByteArray, length: Int): LegacySubtitle {
        val events = ArrayList<TimedCues>()
        parser.parse(data, 0, length, OutputOptions.allCues()) { events.add(it) }
        events.sortBy { it.startTimeUs }
        return LegacySubtitle(events)
    }
}
