package app.core

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.ColorPalette
import java.util.Random

/** Draws the dots of an icon in the Anycons Dots style, one [createDot] a dot. */
interface IconDrawer {
    /** One dot of an icon drawn in dots: unless the drawer gives its own shape, a full disc in the item's colour. */
    suspend fun createDot(index: Int, item: InnerDotsData, position: Int, random: Random): Drawable =
        CircleDot(item.appColor, true)

    /**
     * The whole icon of the glyph [icon] at [size] pixels. A drawer of dots shows it as the one dot
     * it makes for the colour that [callback] gives the glyph, in its circle.
     */
    suspend fun drawIcon(icon: Int, callback: Callback2, size: Int, random: Random): IconDrawResult =
        IconDrawResult(createDot(0, InnerDotsData(callback.invoke(icon) as Int), 0, random), null, false, null)
}

/** One dot's source: the colour of the app it stands for. */
class InnerDotsData(@JvmField val appColor: Int)

/** A dot's colour as an ARGB [value]. */
class DotColor(@JvmField val value: Int)

/** The colours of the dots in the style's palette: with APP_COLORS, each app's own colour. */
class DotsDelegate(private val palette: ColorPalette) {
    fun colorFor(item: InnerDotsData): DotColor = when (palette) {
        ColorPalette.APP_COLORS -> DotColor(item.appColor)
    }
}

/** A plain one-colour shape filling its bounds; [drawShape] says which. */
abstract class DotShapeDrawable(color: Int) : Drawable() {
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    override fun draw(canvas: Canvas) = drawShape(canvas, RectF(bounds))

    protected abstract fun drawShape(canvas: Canvas, bounds: RectF)

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

/** A quarter disc in its bounds' top left (the SECTOR shape). */
class SectorDrawable(color: Int) : DotShapeDrawable(color) {
    override fun drawShape(canvas: Canvas, bounds: RectF) {
        canvas.drawArc(bounds, 180f, 90f, true, paint)
    }
}

/** A ring in its bounds (the CIRCLE shape), or a full disc when [filled] (the DOT shape). */
class CircleDot(color: Int, filled: Boolean = false) : DotShapeDrawable(color) {
    init {
        if (!filled) {
            paint.style = Paint.Style.STROKE
        }
    }

    override fun drawShape(canvas: Canvas, bounds: RectF) {
        paint.strokeWidth = bounds.width() / 6f
        val inset = if (paint.style == Paint.Style.STROKE) paint.strokeWidth / 2f else 0f
        canvas.drawOval(RectF(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset), paint)
    }
}
