package dralalio.launcher.theming

import android.app.WallpaperColors
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import java.io.InputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream

/**
 * Takes the colours of a picture for the theme manager: one side writes the drawable into a pipe
 * as PNG bytes, the other reads them back and updates the palette with their colours.
 */
object IconResolver {

    /** Writes [drawable] as a PNG into a pipe that ends in [sink], and closes the pipe. */
    fun writeDrawable(drawable: Drawable, sink: PipedInputStream) {
        PipedOutputStream(sink).use { out ->
            drawable.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)
        }
    }

    /**
     * Reads the picture from [background] and updates [manager]'s palette with its colours; when
     * the bytes hold no picture, [iconArgb] alone is the colour (without it nothing changes).
     */
    suspend fun streamDrawableColors(manager: WallpaperThemeManager, background: InputStream, iconArgb: Int?) {
        val bitmap = background.use { BitmapFactory.decodeStream(it) }
        val colors = when {
            bitmap != null -> WallpaperColors.fromBitmap(bitmap)
            iconArgb != null -> WallpaperColors(Color.valueOf(iconArgb), null, null)
            else -> return
        }
        manager.updateWallpaperPalette(true, false, colors)
    }
}
