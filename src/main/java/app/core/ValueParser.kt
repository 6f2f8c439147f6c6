package app.core

import com.airbnb.lottie.parser.moshi.JsonReader

/** Reads one value from Lottie JSON, with [scale] applied to sizes. */
interface ValueParser {
    fun interpolate(reader: JsonReader, scale: Float): Any?
}
