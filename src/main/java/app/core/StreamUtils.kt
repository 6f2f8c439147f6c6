package app.core

import java.io.InputStream
import java.io.OutputStream

/** Stream helpers (Kotlin's copyTo). */
object StreamUtils {
    /** Copies all of input to output; returns the number of bytes copied. */
    @JvmStatic
    fun copy(input: InputStream, output: OutputStream): Long = input.copyTo(output)
}
