package app.core

/** Reads one value from Lottie JSON, with [scale] applied to sizes. */
interface ValueParser {
    fun interpolate(reader: JsonValueReader, scale: Float): Any?
}
