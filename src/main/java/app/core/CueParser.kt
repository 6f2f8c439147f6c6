package app.core

/**
 * A parser of one subtitle format: parse emits the cues of a packet, parseToSubtitle turns the
 * packet into a whole subtitle.
 */
interface CueParser {
    fun parse(data: ByteArray, offset: Int, length: Int, options: OutputOptions, output: CueConsumer)

    fun parseToSubtitle(data: ByteArray, offset: Int, length: Int): LegacySubtitle

    /** Clears what the parser kept from earlier packets. */
    fun reset()

    /** How cues of a later packet replace earlier ones. */
    fun replacementBehavior(): Int
}
