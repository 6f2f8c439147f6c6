package app.core

import android.content.Context
import android.graphics.Color
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStrokeWidth
import dralalio.launcher.theming.WallpaperThemeManager
import kotlin.coroutines.Continuation
import java.util.Random

/**
 * The preview of an Anycons customize page: the customizer's glyphs drawn in the style the page
 * is editing ([accessor]), as tiles for [CustomIconAdapter]. [ThemeLoader] serves the Material
 * page, [OutlineLoader] the OutlineChroma page, [PaletteLoader] the Outline page; [completion]
 * is the lambda's completion, none for a new one.
 */
abstract class StylePreviewLoader(
    @JvmField val customizer: AnyconsCustomizer,
    @JvmField val entries: Collection<*>,
    @JvmField val accessor: PropertyAccessor,
    @JvmField val completion: Continuation<*>?
) : suspend (ActivityContext) -> List<IconItem> {

    /** The glyph's colours (foreground, backdrop, base) in [style]; [index] counts the glyphs. */
    protected abstract fun colorsFor(context: Context, style: SelectionHolder, index: Int): IconColors

    /** FilterHolder's kind that draws [style]: 2 a glyph on its filled backdrop, 3 an outline. */
    protected abstract fun kindFor(style: SelectionHolder): Int

    override suspend fun invoke(context: ActivityContext): List<IconItem> {
        val style = accessor.value
        val size = (context.resources.displayMetrics.density * 48).toInt()
        val circle = Path().apply { addCircle(50f, 50f, 50f, Path.Direction.CW) }
        return entries.mapIndexed { index, glyph ->
            val colors = colorsFor(context, style, index)
            val generator = FilterHolder(context, IconStyle(AnyconsStrokeWidth.W17, ColorSource { colors }), circle, kindFor(style))
            val icon = generator.createIcon(glyph as Int, object : IconSource {}, size, Random(index.toLong())) as ShapedIcon
            IconItem(icon.toDrawable())
        }
    }

    /** The shaped icon as one drawable: its fill in its shape, the glyph at its scale in the middle. */
    private fun ShapedIcon.toDrawable(): Drawable {
        val glyph = drawable?.let { InsetDrawable(it, (1f - scale) / 2f) }
        return IconDrawResult(ColorDrawable(fill.color), glyph, false, path)
    }

    companion object {
        /** The apps' colours the OutlineChroma glyphs take in turn. */
        @JvmField
        val APP_COLORS = intArrayOf(0xFF1E88E5.toInt(), 0xFF43A047.toInt(), 0xFFE53935.toInt(), 0xFFFB8C00.toInt(), 0xFF8E24AA.toInt())
    }
}

/** The Material page's preview: white glyphs on the theme colour, the shade's backdrop a darker tone of it. */
class ThemeLoader(customizer: AnyconsCustomizer, entries: Collection<*>, accessor: PropertyAccessor, completion: Continuation<*>?) :
    StylePreviewLoader(customizer, entries, accessor, completion) {
    override fun colorsFor(context: Context, style: SelectionHolder, index: Int): IconColors {
        val theme = (customizer.overrideColorPalette as? WallpaperThemeManager)?.getWallpaperColorPalette()?.primary ?: 0
        val base = if (theme != 0) theme or 0xFF000000.toInt() else 0xFF1565C0.toInt()
        val hsv = FloatArray(3).also { Color.colorToHSV(base, it) }
        hsv[2] *= 0.8f
        return IconColors(Color.WHITE, Color.HSVToColor(hsv), base)
    }

    override fun kindFor(style: SelectionHolder) = 2
}

/** The OutlineChroma page's preview: each glyph's outline in an app colour, on white. */
class OutlineLoader(customizer: AnyconsCustomizer, entries: Collection<*>, accessor: PropertyAccessor, completion: Continuation<*>?) :
    StylePreviewLoader(customizer, entries, accessor, completion) {
    override fun colorsFor(context: Context, style: SelectionHolder, index: Int): IconColors =
        IconColors(APP_COLORS[index % APP_COLORS.size], Color.WHITE)

    override fun kindFor(style: SelectionHolder) = 3
}

/** The Outline page's preview: dark outlines on white. */
class PaletteLoader(customizer: AnyconsCustomizer, entries: Collection<*>, accessor: PropertyAccessor, completion: Continuation<*>?) :
    StylePreviewLoader(customizer, entries, accessor, completion) {
    override fun colorsFor(context: Context, style: SelectionHolder, index: Int): IconColors =
        IconColors(0xFF212121.toInt(), Color.WHITE)

    override fun kindFor(style: SelectionHolder) = 3
}
