/*
 * ensure throws IllegalStateException on false when media3's assertions are enabled.
 */
package app.core

import androidx.media3.common.util.Assertions

/** State assertions (media3's Assertions.checkState). */
object StateChecks {
    @JvmStatic
    fun ensure(expression: Boolean) = Assertions.checkState(expression)
}
