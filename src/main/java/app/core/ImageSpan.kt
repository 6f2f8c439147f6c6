package app.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.core.graphics.drawable.DrawableCompat
import kotlin.math.roundToInt

/**
 * An icon in a line of text: the drawable drawn [scale] times the text size high, its bottom on
 * the baseline, or with [iconRelativeToAscent] its top at the text's ascent.
 */
class ImageSpan(
    private val drawable: Drawable,
    private val scale: Float,
    private val iconRelativeToAscent: Boolean,
) : ReplacementSpan() {

    private fun size(paint: Paint): Int = (paint.textSize * scale).roundToInt()

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val size = size(paint)
        val width = if (drawable.intrinsicHeight > 0) size * drawable.intrinsicWidth / drawable.intrinsicHeight else size
        drawable.setBounds(0, 0, width, size)
        return width
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val size = size(paint)
        canvas.save()
        val offset = if (iconRelativeToAscent) y + paint.fontMetricsInt.ascent else y - size
        canvas.translate(x, offset.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}

/** A copy of the drawable that can be tinted without tinting the original. */
fun Drawable.asTinted(): Drawable = DrawableCompat.wrap(mutate().constantState?.newDrawable()?.mutate() ?: mutate())

fun Drawable.tint(color: Int) = DrawableCompat.setTint(this, color)

/** The colour the theme gives the attribute. */
fun Context.resolveColor(attr: Int): Int = resolveColorAttr(attr)
