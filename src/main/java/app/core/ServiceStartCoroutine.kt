/*
 * Marks the tile as not selected when the grid utilities report a cached drawable for it.
 */
package app.core

import app.core.AppListFragment as Context

suspend fun ServoyCoroutine(context: Context, item: TileHolder, fedoras: AppIconLoader) {
    val util = context.gridUtils
    if (util.getCachedDrawable(item as AppTileHolder, context.appSource, false)) {
        context.setItemSelected(item, false, fedoras)
    }
}
