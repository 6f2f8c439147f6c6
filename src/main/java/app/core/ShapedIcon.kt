package app.core

import android.graphics.Path
import android.graphics.drawable.Drawable

/**
 * A generated icon: the drawable drawn at scale inside the shape path, on the shape's fill.
 */
class ShapedIcon(
    @JvmField val drawable: Drawable?,
    @JvmField val fill: IconFill,
    @JvmField val scale: Float,
    @JvmField val path: Path
)
