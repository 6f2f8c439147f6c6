package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStrokeWidth

/** Loads icon glyphs drawn at a stroke width, tinted in one colour. */
class ThemedDrawableLoader(context: Context, theme: AnyconsStrokeWidth) {
    private val strokeContext: Context = theme.getStrokeContext(context)

    /** The glyph, a tinted copy of its own; null when the resource is not a drawable. */
    fun loadDrawable(iconRes: Int, color: Int): Drawable? {
        val drawable = strokeContext.getDrawable(iconRes)?.mutate()
        DrawableTint.tint(drawable, color)
        return drawable
    }
}
