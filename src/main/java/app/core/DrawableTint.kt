package app.core

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/** Tints drawables (androidx's DrawableCompat.setTint); a null drawable is left alone. */
object DrawableTint {
    @JvmStatic
    fun tint(drawable: Drawable?, color: Int) {
        if (drawable != null) DrawableCompat.setTint(drawable, color)
    }

    /** Tints the drawable with color; a null color leaves it as it is. */
    @JvmStatic
    fun applyTint(drawable: Drawable?, color: Int?) {
        if (color != null) tint(drawable, color)
    }
}
