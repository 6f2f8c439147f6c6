/*
 * Builds the icon-pack picker list. It queries activities for each intent action in a string array
 * resource and loads one IconPackItem per matching package on the IO dispatcher. It then emits the
 * built-in style entries first, followed by the loaded packages in SortComparator order. A
 * selection parsed from key takes the place of the built-in entry of the same class.
 */
package app.core

import android.content.Intent
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.`AnyconsConfig$Material$Shade`
import dralalio.launcher.icon.icon_pack.anycons.`AnyconsConfig$Material$Thickness`
import dralalio.launcher.icon.icon_pack.anycons.`AnyconsConfig$Sticker$ColorPalette`
import dralalio.launcher.icon.icon_pack.anycons.`AnyconsConfig$Outline$FillType`
import dralalio.launcher.icon.icon_pack.anycons.`AnyconsConfig$Outline$Thickness`
import dralalio.launcher.icon.icon_pack.anycons.`AnyconsConfig$Watercolor$ColorPalette`
import dralalio.launcher.icon.icon_pack.anycons.`AnyconsConfig$Marble$ColorPalette`
import dralalio.launcher.icon.icon_pack.anycons.`AnyconsConfig$OutlineChroma$Thickness`
import dralalio.launcher.icon.icon_pack.anycons.`AnyconsConfig$OutlineChroma$ColorPalette`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A null key means every built-in style keeps its default settings.
 */
class IconPackLauncherLoader(private val wrapper: ContextHolder, private val key: String?) {
    suspend fun load(): List<IconPackItem> {
        val pm = wrapper.context.packageManager
        val compareProviders =
            SortComparator(0x1D)
        // The linked set keeps the first of any items that IconPackItem's equality treats as the
        // same.
        val resources = linkedSetOf<IconPackItem>()

        val infos = mutableListOf<android.content.pm.ResolveInfo>()
        // Results are appended in array order, so a package matching several actions yields
        // several entries in infos.
        wrapper.context.resources.getStringArray(dralalio.launcher.R.array.icon_pack_launchers)
            .forEach { action ->
                val i = Intent(action)
                CollectionUtils.addAll(
                    infos,
                    PackageQuery.queryIntentActivities(pm, i, 4)
                )
            }

        for (info in infos) {
            val packageName = info.activityInfo.packageName
            // Packages load one at a time. A null result, meaning no item could be built, is
            // skipped.
            val item = withContext(Dispatchers.IO) { loadItem(wrapper, packageName, pm) }
            if (item != null) resources.add(item)
        }

        val out = mutableListOf<IconPackItem>()
        // The selection is non-null only when key passes KeyMapper.isNldKey, and both other
        // branches give null.
        val selection: SelectionHolder? = when {
            key == null -> null
            KeyMapper.isNldKey(key) -> SelectionParser.parse(key)
            else -> null
        }

        // Hidden defaults are filtered out before substitution, so a saved selection whose class
        // is hidden is never shown. For example, a key parsed to a StickerStyle replaces the
        // second entry and keeps that position.
        listOf(
            MaterialStyle(`AnyconsConfig$Material$Shade`.VIVID, `AnyconsConfig$Material$Thickness`.BOLD),
            StickerStyle(`AnyconsConfig$Sticker$ColorPalette`.APP_COLORS),
            DotsSelection(AnyconsConfig.Dots.Shape.DOT, AnyconsConfig.Dots.ColorPalette.APP_COLORS),
            OutlineStyle(`AnyconsConfig$Outline$FillType`.NO_FILL, `AnyconsConfig$Outline$Thickness`.THIN),
            WatercolorStyle(`AnyconsConfig$Watercolor$ColorPalette`.APP_COLORS),
            MarbleStyle(`AnyconsConfig$Marble$ColorPalette`.WHITE),
            PlainSelection(),
            colorMarblingSelection(),
            OutlineChromaStyle(
                `AnyconsConfig$OutlineChroma$Thickness`.BOLD,
                `AnyconsConfig$OutlineChroma$ColorPalette`.APP_COLORS
            )
        ).filter { !it.hidden }.forEach { selectionHolder ->
            // The saved selection replaces the default entry of the same type
            val selected = if (selection != null && selection::class.java == selectionHolder::class.java) selection else selectionHolder
            out += IconPackItem.create(selected, wrapper.context)
        }

        // Packages always follow the styles and are sorted on a copy, so the set's insertion order
        // does not carry into the output.
        out += resources.toList().sortedWith(compareProviders)

        return out
    }
}
