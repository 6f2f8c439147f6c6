package app.core

import android.content.Context
import android.graphics.Color

/**
 * [count] avatar colours, their hues spread evenly round the colour wheel: slot i (taken modulo
 * [count]) is its accent colour on a pale fill of the same hue.
 */
class AvatarColors(val count: Int) {

    /** One slot's colours: the accent as the glyph on the pale fill. */
    class Colors(val accentColor: Int, base: Int) : IconColors(accentColor, base)

    fun colorsFor(context: Context, index: Int): Colors {
        val hue = 360f * Math.floorMod(index, count) / count
        val accent = Color.HSVToColor(floatArrayOf(hue, 0.6f, 0.85f))
        return Colors(accent, Color.HSVToColor(floatArrayOf(hue, 0.15f, 1f)))
    }
}
