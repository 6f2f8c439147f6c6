package app.core

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import androidx.activity.ComponentActivity
import java.io.File

/**
 * The home screen's font settings: the font scale, the fonts the user imported (kept in the
 * app's files, large ones in a directory of their own) and the font in use.
 */
class Highly(
    @JvmField val activity: ComponentActivity,
    @JvmField val prefs: SharedPreferences,
    @JvmField val featureSource: FeatureProvider
) {
    val context: Context
        get() = activity

    val fontDir: File
        get() = File(context.filesDir, "fonts")

    val largeFontDir: File
        get() = File(context.filesDir, "fonts_large")

    /** The font applied last, or null while the default font is used. */
    var currentFont: Typeface? = null
        private set

    fun fontScale(): Float = prefs.getFloat("dralalio.launcher.key.MAIN_FONT_SCALE", 1.0f)

    /** Tells the activity, when it listens, to apply the fonts again at the new scale. */
    fun onFontScaleChanged() {
        (activity as? FontChangeListener)?.onFontsChanged(currentFont)
    }

    /** Adds the file's name to the imported fonts; false when that could not be saved. */
    fun registerFont(file: File): Boolean {
        val fonts = HashSet(prefs.getStringSet(KEY_IMPORTED_FONTS, emptySet()).orEmpty())
        fonts.add(file.name)
        return prefs.edit().putStringSet(KEY_IMPORTED_FONTS, fonts).commit()
    }

    /** Makes typeface, loaded from file, the font in use and remembers the file. */
    fun applyFont(file: File, typeface: Typeface) {
        currentFont = typeface
        prefs.edit().putString(KEY_FONT_FILE, file.path).apply()
    }

    companion object {
        private const val KEY_IMPORTED_FONTS = "dralalio.launcher.key.IMPORTED_FONTS"
        private const val KEY_FONT_FILE = "dralalio.launcher.key.MAIN_FONT_FILE"

        /** The file as a typeface, or null when it is not a font Android can load. */
        @JvmStatic
        fun loadTypeface(file: File): Typeface? = try {
            Typeface.createFromFile(file)
        } catch (e: RuntimeException) {
            null
        }
    }
}
