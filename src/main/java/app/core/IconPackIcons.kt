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
        // An icon picked for the app on the custom icon page ("pack/drawable") comes first.
        preferences.getString(customIconKey(component), null)?.let { custom ->
            loadDrawable(context, custom.substringBefore('/'), custom.substringAfter('/'))?.let { return it }
        }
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

    /** The key of the icon picked for [component] on the custom icon page. */
    private fun customIconKey(component: ComponentName) = "dralalio.launcher.key.CUSTOM_ICON_" + component.flattenToString()

    /** Gives [component] the drawable [iconId] of [pack] in place of the icon it has. */
    @JvmStatic
    fun setCustomIcon(preferences: SharedPreferences, component: ComponentName, pack: String?, iconId: String) {
        if (pack == null) return
        preferences.edit().putString(customIconKey(component), "$pack/$iconId").apply()
    }

    /** Drops the icon picked for [component]: it shows the chosen pack's icon again, or its own. */
    @JvmStatic
    fun clearCustomIcon(preferences: SharedPreferences, component: ComponentName) {
        preferences.edit().remove(customIconKey(component)).apply()
    }

    /** The drawable [name] of [pack]; null when the pack app or the drawable is gone. */
    @JvmStatic
    fun loadDrawable(context: Context, pack: String, name: String): Drawable? = try {
        val resources = context.packageManager.getResourcesForApplication(pack)
        val id = resources.getIdentifier(name, "drawable", pack)
        if (id == 0) null else resources.getDrawable(id, null)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** [pack]'s components ("pkg/cls") and their drawables' names. */
    @JvmStatic
    fun appFilter(context: Context, pack: String): Map<String, String> = try {
        val resources = context.packageManager.getResourcesForApplication(pack)
        synchronized(filters) { filters.getOrPut(pack) { readFilter(resources, pack) } }
    } catch (e: PackageManager.NameNotFoundException) {
        emptyMap()
    }

    /**
     * [pack]'s icons by category: its `drawable` xml (`<category title=".."/>` then its
     * `<item drawable=".."/>`), else its appfilter's drawables in one category named after the pack.
     */
    @JvmStatic
    fun index(context: Context, pack: String): IconPackIndex {
        val categories = ArrayList<IconCategory>()
        try {
            val resources = context.packageManager.getResourcesForApplication(pack)
            val id = resources.getIdentifier("drawable", "xml", pack)
            if (id != 0) {
                val parser = resources.getXml(id)
                var title: String? = null
                var icons = ArrayList<CustomIconEntry>()
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    if (parser.eventType != XmlPullParser.START_TAG) continue
                    if (parser.name == "category") {
                        if (title != null && icons.isNotEmpty()) categories.add(IconCategory(title, icons))
                        title = parser.getAttributeValue(null, "title")
                        icons = ArrayList()
                    } else if (parser.name == "item") {
                        val drawable = parser.getAttributeValue(null, "drawable") ?: continue
                        icons.add(CustomIconEntry(drawable, drawable.replace('_', ' ')))
                    }
                }
                parser.close()
                if (icons.isNotEmpty()) categories.add(IconCategory(title ?: pack, icons))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            return IconPackIndex(emptyList())
        }
        if (categories.isEmpty()) {
            val icons = appFilter(context, pack).values.distinct().sorted().map { CustomIconEntry(it, it.replace('_', ' ')) }
            if (icons.isNotEmpty()) categories.add(IconCategory(pack, icons))
        }
        return IconPackIndex(categories)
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
