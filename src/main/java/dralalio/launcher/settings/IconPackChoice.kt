package dralalio.launcher.settings

import android.view.View
import app.core.AnyconsCustomizer
import app.core.AppScope
import app.core.ChoiceSheet
import app.core.MaterialStyle
import app.core.OutlineChromaStyle
import app.core.OutlineStyle
import app.core.PreferenceStore
import app.core.SelectionHolder
import app.core.ContextHolder
import app.core.IconPackLauncherLoader
import app.core.SelectionPreferences
import dralalio.launcher.R
import dralalio.launcher.theming.WallpaperThemeManager
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import shared.Coroutines

/**
 * The icon pack sheet of the theme page: the app's icon styles and the icon pack apps installed
 * (IconPackLauncherLoader), the one in use checked; choosing one stores it as the icon pack, and
 * a style with options (Material, OutlineChroma, Outline) then opens its customize page.
 */
fun showIconPacks(activity: SettingsActivity) {
    val preferences = activity.preferences
    val current = preferences.getString(SelectionPreferences.KEY_SELECTED, null)
    Coroutines.lifecycleScope(activity).launch {
        val items = IconPackLauncherLoader(ContextHolder(activity), current).load()
        val sheet = ChoiceSheet(activity)
        sheet.setTitle(activity.getText(R.string.icon_pack))
        for (item in items) {
            val choose = View.OnClickListener {
                preferences.edit().putString(SelectionPreferences.KEY_SELECTED, item.key).apply()
                val style = item.selection
                if (style is MaterialStyle || style is OutlineChromaStyle || style is OutlineStyle) {
                    Coroutines.lifecycleScope(activity).launch { customize(activity, style) }
                }
            }
            sheet.addChoice(item.key, item.label, null, item.icon, choose, item.key == current)
        }
        sheet.show(activity)
    }
}

/** The glyphs the customize page's preview draws in the style. */
private val PREVIEW_GLYPHS = listOf(R.drawable.ic_ip_act_calendar, R.drawable.ic_ip_act_call,
    R.drawable.ic_ip_act_clock, R.drawable.ic_ip_act_bell, R.drawable.ic_ip_act_brush)

/** How long a customize page without Continue stays open, in milliseconds. */
private const val CUSTOMIZE_TIMEOUT = 10_000L

/**
 * The Anycons customize page of [style] (the step `AppScope.resume`): the options picked on it
 * apply at once, and the style confirmed with Continue is kept as the icon pack.
 */
private suspend fun customize(activity: SettingsActivity, style: SelectionHolder) {
    val selection = SelectionPreferences(activity.preferences)
    val customizer = AnyconsCustomizer(activity, style, PREVIEW_GLYPHS,
        KoinJavaComponent.get<WallpaperThemeManager>(WallpaperThemeManager::class.java),
        KoinJavaComponent.get<PreferenceStore>(PreferenceStore::class.java), CUSTOMIZE_TIMEOUT, selection)
    val appScope = KoinJavaComponent.get<AppScope>(AppScope::class.java)
    val chosen = appScope.resume(customizer) as SelectionHolder?
    if (chosen != null) selection.setPackName(chosen.key)
}
