/*
 * Loads the icon name list on the default dispatcher, then builds one DrawableItem per name, in
 * the list's order.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DrawableListLoader(
    private val source: IconDrawableSource,
    private val resolver: LauncherResolver
) {
    suspend fun load(context: Context): List<DrawableItem> {
        val list = withContext(Dispatchers.Default) { source.loadNames() }
        // Only the name lookup runs on Dispatchers.Default; each drawable loads on the caller's
        // dispatcher.
        return list.map { id ->
            DrawableItem(source.loadDrawable(context, resolver, id, false))
        }
    }
}
