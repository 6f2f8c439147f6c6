/*
 * Draws launcher icons. At construction it fixes a set of colours from the style's palette, using
 * the given OKLCH colour for the dynamic palette. It also prepares a stroke-width themed context,
 * a fill-themed context and an IconMutex. Each drawIcon call loads the requested drawable through
 * the stroke-themed context and tints it with the stored foreground colour. It then hands the
 * drawable, colours, size and Random to a DrawableBitmapTransform, which the mutex turns into a
 * drawable; the result carries the constructor's path.
 */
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
         * Fixed at W17 for every instance, and init uses it to pick the stroke-themed context, so
         * every renderer draws glyphs with the same stroke width.
         */
        val strokeWidth: AnyconsStrokeWidth
            get() = AnyconsStrokeWidth.W17
    }

    private val themedContext: Context
    private val fillContext: ContextThemeWrapper
    private val mutex: IconMutex
    @JvmField
    var selectedIndex = -1

    /** The glow drawn around the glyph, made again only when the icon size changes (see [selectedIndex]). */
    @JvmField
    var callback: IconCallback? = null

    private val colorFlow = ValueHolder(2, run {
        val aniconColors = when (style.colorPalette) {
            // LIGHT pairs white with one near-black OKLCH colour (lightness 0.05, chroma 0.17, hue
            // 0) used twice; DARK below pairs a theme grey with the same colour at lightness 1.0.
            ColorPalette.LIGHT -> AniconColors(
                Color.WHITE,
                OklchColor(0.05, 0.17, 0.0).toArgb(),
                OklchColor(0.05, 0.17, 0.0).toArgb()
            )

            ColorPalette.DARK -> AniconColors(
                context.getColor(R.color.grey_dark),
                OklchColor(1.0, 0.17, 0.0).toArgb(),
                OklchColor(1.0, 0.17, 0.0).toArgb()
            )

            // The given colour keeps its own chroma at lightness 0.6 when it fits sRGB. Otherwise
            // chroma is set to 0.17, with lightness 0.75 for hues 60 to 120 inclusive and 0.60
            // elsewhere; for example, hue 90 gives (0.75, 0.17, 90) and hue 200 gives (0.60, 0.17,
            // 200).
            ColorPalette.DYNAMIC -> AniconColors(
                Color.WHITE,
                if (color.fitsSrgbChroma()) {
                    OklchColor(0.6, color.chroma, color.hue)
                } else {
                    if (color.hue in 60.0..120.0) {
                        OklchColor(0.75, 0.17, color.hue)
                    } else {
                        OklchColor(0.60, 0.17, color.hue)
                    }
                }.toArgb(),
                if (color.fitsSrgbChroma()) {
                    OklchColor(0.6, color.chroma, color.hue)
                } else {
                    if (color.hue in 60.0..120.0) {
                        OklchColor(0.75, 0.17, color.hue)
                    } else {
                        OklchColor(0.60, 0.17, color.hue)
                    }
                }.toArgb()
            )
        }

        aniconColors
    })

    init {
        val newPropagationContext = strokeWidth.getStrokeContext(context)
        themedContext = newPropagationContext
        fillContext = ContextThemeWrapper(context, R.style.AnyconsCompleteFill)
        mutex = IconMutex(2)
    }

    private val marbleOverlay: Bitmap =
        context.getDrawable(R.drawable.anycons_tex_marble_overlay_q92)!!
            .toBitmap()

    /** The marble texture the backgrounds are cut from (see [DrawableBitmapTransform]). */
    @JvmField
    val bitmap: Bitmap = marbleOverlay

    /** Loads the filled glyphs (the AnyconsCompleteFill theme) that lie half-transparent under the strokes. */
    @JvmField
    val resources: Context = fillContext

    override suspend fun drawIcon(
        icon: Int,
        callback: Callback2,
        size: Int,
        random: Random
    ): IconDrawResult {
        // The cast relies on the holder still holding the AniconColors built in the initializer
        // above.
        val colors = colorFlow.value as AniconColors

        val tintedFg = themedContext.getDrawable(icon)!!
        tintedFg.setTint(colors.fgColor)

        val osab = mutex.createDrawable(
            size,
            DrawableBitmapTransform(random, this, size, colors, icon, tintedFg)
        )

        return IconDrawResult(osab, null, false, path)
    }
}
