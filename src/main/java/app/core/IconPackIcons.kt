package app.core

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import org.koin.java.KoinJavaComponent
import org.xmlpull.v1.XmlPullParser

/**
 * The icons of the chosen icon pack (ICON_PACK holding a pack app's package): a pack maps
 * components to its drawables in its `appfilter` xml resource, as
 * `<item component="ComponentInfo{pkg/cls}" drawable="name"/>`.
 */
object IconPackIcons {
    private val filters = HashMap<String, Map<String, String>>()

    /** The chosen pack's icon of [component], or null when no pack is chosen or it has none for it. */
    @JvmStatic
    fun getIcon(context: Context, component: ComponentName): Drawable? {
        val preferences = KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java)
        val pack = preferences.getString(SelectionPreferences.KEY_SELECTED, null)
        if (pack == null || KeyMapper.isNldKey(pack)) return null
        return try {
            val resources = context.packageManager.getResourcesForApplication(pack)
            val filter = synchronized(filters) { filters.getOrPut(pack) { readFilter(resources, pack) } }
            val name = filter[component.flattenToString()] ?: return null
            val id = resources.getIdentifier(name, "drawable", pack)
            if (id == 0) null else resources.getDrawable(id, null)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /** Forgets what was read from [pack] (a deleted pack app). */
    @JvmStatic
    fun forgetPack(pack: String) {
        synchronized(filters) { filters.remove(pack) }
    }

    /** Forgets the icons the model's items loaded, so that they load again from the pack now chosen. */
    @JvmStatic
    fun forgetIcons() {
        for (item in KoinJavaComponent.get<LauncherModel2>(LauncherModel2::class.java).itemArray ?: emptyArray()) {
            item?.lastIcon = null
            item?.cachedDrawable = null
        }
    }

    /** The pack's components ("pkg/cls") and their drawables' names; empty when it has no appfilter. */
    private fun readFilter(resources: android.content.res.Resources, pack: String): Map<String, String> {
        val map = HashMap<String, String>()
        val id = resources.getIdentifier("appfilter", "xml", pack)
        if (id == 0) return map
        val parser = resources.getXml(id)
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG || parser.name != "item") continue
            val component = parser.getAttributeValue(null, "component") ?: continue
            val drawable = parser.getAttributeValue(null, "drawable") ?: continue
            if (component.startsWith("ComponentInfo{") && component.endsWith("}")) {
                map[component.substring(14, component.length - 1)] = drawable
            }
        }
        parser.close()
        return map
    }
}
