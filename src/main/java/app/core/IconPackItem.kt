package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/**
 * An entry of the icon pack list: one of the app's own icon styles ([selection]) or an installed
 * icon pack app. [key] is what choosing it stores as the icon pack (the style's selection key, or
 * the pack's package name), and entries are equal by it.
 */
class IconPackItem(
    @JvmField val key: String,
    @JvmField val label: CharSequence,
    @JvmField val icon: Drawable?,
    @JvmField val selection: SelectionHolder?
) {
    override fun equals(other: Any?): Boolean = other is IconPackItem && other.key == key

    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String = "IconPackItem($key)"

    companion object {
        /** The entry of one of the app's icon styles, named after its style. */
        @JvmStatic
        fun create(selection: SelectionHolder, context: Context): IconPackItem {
            val name = selection.style.name.lowercase().replace('_', ' ')
            return IconPackItem(selection.key, name.replaceFirstChar { it.uppercaseChar() }, null, selection)
        }
    }
}

/** The entry of the installed icon pack app [packageName]: its label and icon; null once it is gone. */
fun loadItem(wrapper: ContextHolder, packageName: String, pm: PackageManager): IconPackItem? = try {
    val info = pm.getApplicationInfo(packageName, 0)
    IconPackItem(packageName, info.loadLabel(pm), info.loadIcon(pm), null)
} catch (e: PackageManager.NameNotFoundException) {
    null
}

/** The colour marbling style's selection; no config draws it, so it is hidden from the list. */
fun colorMarblingSelection(): SelectionHolder = HiddenStyle(
    dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle.COLOR_MARBLING)

private class HiddenStyle(style: dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle) :
    SelectionHolder(style, emptyList<Any>(), false, true, false)
