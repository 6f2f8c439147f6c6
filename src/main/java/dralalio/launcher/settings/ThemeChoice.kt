package dralalio.launcher.settings

import android.app.WallpaperManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import app.core.ChoiceSheet
import app.core.ErrorReporter
import app.core.FontStyles
import app.core.SelectionPreferences
import dralalio.launcher.R
import dralalio.launcher.themes.ThemeDefinition
import dralalio.launcher.themes.ThemeWallpaper
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import shared.Coroutines

/** The themes the app ships: assets/themes/themes.json, each theme's name and its definition. */
@Suppress("UNCHECKED_CAST")
fun loadThemes(context: Context): Map<String, ThemeDefinition> {
    val text = context.assets.open("themes/themes.json").use { it.reader().readText() }
    return Json.decodeFromString(
        MapSerializer(String.serializer(), ThemeDefinition.`$serializer`.INSTANCE as KSerializer<ThemeDefinition>), text)
}

/**
 * The theme sheet of the theme page: the app's themes, each with its colour; choosing one applies
 * it as a whole (see [applyTheme]).
 */
fun showThemes(activity: SettingsActivity) {
    val sheet = ChoiceSheet(activity)
    sheet.setTitle(activity.getText(R.string.theme_choice))
    for ((name, theme) in loadThemes(activity)) {
        val choose = View.OnClickListener {
            Coroutines.lifecycleScope(activity).launch { applyTheme(activity, activity.preferences, theme) }
        }
        sheet.addChoice(name, name, null, ColorDrawable(themeColor(theme)), choose, false)
    }
    sheet.show(activity)
}

/** The theme's colour, or 0 (the wallpaper's) when it gives none. */
fun themeColor(theme: ThemeDefinition): Int =
    if (theme.themeColor.isEmpty()) 0 else Color.parseColor(theme.themeColor)

/**
 * Applies a theme: its wallpaper, its colour (the override the palette is built from), its icon
 * style (none: the default icons), its icon shape and its font, each where the app keeps it.
 */
suspend fun applyTheme(context: Context, preferences: SharedPreferences, theme: ThemeDefinition) {
    withContext(Dispatchers.IO) {
        try {
            val wallpaper = theme.wallpaper
            val stream = when (wallpaper) {
                is ThemeWallpaper.Embedded -> context.assets.open(wallpaper.path)
                is ThemeWallpaper.WallpaperCollection -> URL(wallpaper.url).openStream()
                else -> null
            }
            stream?.use { WallpaperManager.getInstance(context).setStream(it) }
        } catch (e: IOException) {
            ErrorReporter.report(e, "Theme wallpaper not set")
        }
    }
    val editor = preferences.edit()
    editor.putInt("dralalio.launcher.key.THEME_COLOR_OVERRIDE", themeColor(theme))
    if (theme.anyconsConfig.isEmpty()) {
        editor.remove(SelectionPreferences.KEY_SELECTED)
    } else {
        editor.putString(SelectionPreferences.KEY_SELECTED, theme.anyconsConfig)
    }
    // The shapes CIRCLE, SQUIRCLE and ROUNDED_RECTANGLE are the icon shape sheet's 2, 3 and 4.
    val shape = theme.settings.iconShapeOverride
    if (shape != null) editor.putInt("dralalio.launcher.key.ICON_SHAPE", shape.ordinal + 2)
    editor.apply()
    FontStyles.writeFont(preferences, theme.font)
}
