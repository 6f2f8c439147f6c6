/*
 * Draws an author's picture clipped to a shape given in a 100 x 100 box, with the outlet's logo,
 * if any, over the lower right quarter. onBoundsChange sizes both drawables and maps the shape
 * into the clip path that draw uses, so the clip is empty until bounds are set.
 */
package app.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * An author's picture clipped to [shape] (in a 100 x 100 box), with the outlet's logo, if any, in
 * the lower right quarter.
 */
class AuthorAvatarDrawable(context: Context, source: AuthorSource, private val shape: Path) : Drawable() {
    /**
     * mutate keeps the alpha and colour-filter changes on this drawable's own copies, not on state
     * shared with other uses of the resource.
     */
    private val picture: Drawable = context.getDrawable(source.avatarRes)!!.mutate()
    private val logo: Drawable? = if (source.logoRes != 0) context.getDrawable(source.logoRes)?.mutate() else null
    private val clip = Path()

    override fun onBoundsChange(bounds: Rect) {
        picture.bounds = bounds
        logo?.setBounds(bounds.centerX(), bounds.centerY(), bounds.right, bounds.bottom)
        val matrix = Matrix()
        // Example: bounds of 200 x 200 at (10, 10) scale the shape by 2 and shift it, so the
        // shape's point (50, 50) lands at (110, 110).
        matrix.setScale(bounds.width() / 100f, bounds.height() / 100f)
        matrix.postTranslate(bounds.left.toFloat(), bounds.top.toFloat())
        shape.transform(matrix, clip)
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(clip)
        picture.draw(canvas)
        canvas.restore()
        logo?.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        picture.alpha = alpha
        logo?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        picture.colorFilter = colorFilter
        logo?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
