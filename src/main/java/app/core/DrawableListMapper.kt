/*
 * Turns each source item into a DrawableEntry by asking the palette host to load its drawable
 * under one shared draw request.
 */
package app.core

class DrawableListMapper(
    private val paletteHost: PaletteHost,
    private val selection: SelectionHolder,
    private val sourceCollection: Collection<DrawableItem>,
) {
    suspend fun map(): List<DrawableEntry> {
        val hostConfig = paletteHost.config
        // The request is built once, so every item is loaded with the same selection and config
        // snapshot.
        val drawableId = IconPackDrawRequest(selection, hostConfig)
        return sourceCollection.map {
            val path = paletteHost.loadDrawable(drawableId,
                it.id,
                ItemLoadTask(it, null, 0))
            DrawableEntry(path)
        }
    }
}
