package app.core

import android.graphics.Path
import androidx.core.graphics.PathParser

/** Icon outlines given as SVG path data. */
object IconShape {
    /** The path that [pathData] (SVG path syntax) describes. */
    @JvmStatic
    fun parsePath(pathData: String): Path = PathParser.createPathFromPathData(pathData)
}
