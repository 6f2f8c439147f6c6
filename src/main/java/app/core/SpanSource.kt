package app.core

import androidx.core.graphics.ColorUtils

/** What gives an icon its colours (a [Span2] of kind 1: a translucent colour over a fill). */
interface SpanSource {
    suspend operator fun invoke(rd: Callback2): IconColors

    /** The colour [foreground] (translucent) shows as over [background]. */
    fun convert(foreground: Int, background: Int): Int = ColorUtils.compositeColors(foreground, background)
}

/** A theme's context, which its colours resolve in. */
class ThemeInfo(@JvmField val context: android.content.Context)
