package app.core

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.`AnyconsConfig$AnyconsVariant`

/**
 * The generated (Anycons) icon pack as its previews and customising steps reach it: the app items
 * it draws icons for, the loader of their icons, and the palette it draws them in.
 */
interface PaletteHost {
    /** The launcher's items (an [ItemRepository]). */
    val itemRepository: ItemSource

    /** Resolves items to their loaded state (a [DefinitionResolver]). */
    val resolver: ClockRepository

    /** Loads the icons of the items whose colours the pack uses. */
    val drawableLoader: Any

    /** The pack's current config. */
    val config: Any?

    /** Loads the preview of [palette] in [scope]; [callback] hears of it. */
    fun loadPalette(scope: PaletteScope, callback: PaletteCallback, palette: `AnyconsConfig$AnyconsVariant`)

    /** Draws the icon of the list entry [id] as [request] asks; [task] is the entry's load. */
    suspend fun loadDrawable(request: IconPackDrawRequest, id: Any?, task: ItemLoadTask): Any?

    /** Makes [config] the pack's style. */
    suspend fun applyPalette(config: AnyconsConfig)
}
