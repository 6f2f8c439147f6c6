package dralalio.launcher.settings

import android.view.View
import app.core.ChoiceSheet
import app.core.ContextHolder
import app.core.IconPackLauncherLoader
import app.core.SelectionPreferences
import dralalio.launcher.R
import kotlinx.coroutines.launch
import shared.Coroutines

/**
 * The icon pack sheet of the theme page: the app's icon styles and the icon pack apps installed
 * (IconPackLauncherLoader), the one in use checked; choosing one stores it as the icon pack.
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
            }
            sheet.addChoice(item.key, item.label, null, item.icon, choose, item.key == current)
        }
        sheet.show(activity)
    }
}
