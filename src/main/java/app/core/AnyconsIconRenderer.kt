package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Path
import android.view.ContextThemeWrapper
import androidx.core.graphics.drawable.toBitmap
import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStrokeWidth
import java.util.Random

class AnyconsIconRenderer(
    context: Context,
    style: IconStyle,
    color: OklchColor,
    private val path: Path
) : IconDrawer {

    companion object {
        /**
         * Every renderer shares this fixed stroke width.
         */
        val strokeWidth: AnyconsStrokeWidth
            get() = AnyconsStrokeWidth.W17
    }

    private val themedContext: Context
    private val fillContext: ContextThemeWrapper
    private val mutex: IconMutex
    var selectedIndex = -1

    /**
     * Colors are computed once from the palette and fixed for this renderer.
     */
    private val colorFlow = ValueHolder(2, run {
        val aniconColors = when (style.colorPalette) {
            ColorPalette.LIGHT -> AniconColors(
                Color.WHITE,
                OklchColor(l = 0.05, c = 0.17, h = 0.0).toArgb(),
                OklchColor(l = 0.05, c = 0.17, h = 0.0).toArgb()
            )

            ColorPalette.DARK -> AniconColors(
                context.getColor(R.color.grey_dark),
                OklchColor(l = 1.0, c = 0.17, h = 0.0).toArgb(),
                OklchColor(l = 1.0, c = 0.17, h = 0.0).toArgb()
            )

            // In-gamut colors keep their hue and chroma at lightness 0.6.
            ColorPalette.DYNAMIC -> AniconColors(
                Color.WHITE,
                if (color.fitsSrgbChroma()) {
                    color.copy(l = 0.6)
                } else {
                    // Out-of-gamut hues from 60 to 120 get lightness 0.75, others 0.60, both at
                    // chroma 0.17; hue 90 gives lightness 0.75.
                    if (color.h in 60.0..120.0) {
                        OklchColor(l = 0.75, c = 0.17, h = color.h)
                    } else {
                        OklchColor(l = 0.60, c = 0.17, h = color.h)
                    }
                }.toArgb(),
                if (color.fitsSrgbChroma()) {
                    color.copy(l = 0.6)
                } else {
                    if (color.h in 60.0..120.0) {
                        OklchColor(l = 0.75, c = 0.17, h = color.h)
                    } else {
                        OklchColor(l = 0.60, c = 0.17, h = color.h)
                    }
                }.toArgb()
            )
        }

        aniconColors
    })

    init {
        // Foreground icons are loaded through this context so they use the stroke width.
        val newPropagationContext = strokeWidth.getStrokeContext(context)
        themedContext = newPropagationContext
        fillContext = ContextThemeWrapper(context, R.style.AnyconsCompleteFill)
        mutex = IconMutex(2)
    }

    /**
     * Loaded once per renderer; a missing drawable throws here at construction.
     */
    private val marbleOverlay: Bitmap =
        context.getDrawable(R.drawable.anycons_tex_marble_overlay_q92)!!
            .toBitmap()

    override suspend fun drawIcon(
        icon: Int,
        callback: Callback2,
        size: Int,
        random: Random
    ): IconDrawResult {
        val colors = colorFlow.value

        // Throws if the icon resource cannot be loaded as a drawable.
        val tintedFg = themedContext.getDrawable(icon)!!
        tintedFg.setTint(colors.fgColor)

        // The bitmap is produced through the mutex from the tinted foreground and the colors.
        val osab = mutex.createDrawable(
            size,
            DrawableBitmapTransform(random, this, size, colors, icon, tintedFg)
        )

        return IconDrawResult(osab, null, false, path)
    }
}
