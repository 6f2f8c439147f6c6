package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * An item whose icon is the icon of the package it belongs to ([ItemInfo.packageName]), or a
 * themed widget placeholder while the package has none ([AppIconFetcher]); how the item shows
 * itself is up to its kind.
 */
abstract class AppIconRequest(
    itemInfo: ItemInfo,
    itemKey: IconSize,
    label: String?,
    iconSubId: CategoryType,
    cacheProvider: CacheProvider,
    intID: Int?,
    buttons: ButtonCallbacks
) : BaseIconLoader(itemInfo, itemKey, label, iconSubId, cacheProvider, intID, buttons) {

    /** Looks the package up off the main thread. */
    override suspend fun loadIcon(context: Context, autoCache: Boolean): Drawable? =
        withContext(Dispatchers.IO) {
            AppIconFetcher(this@AppIconRequest, context, null).invokeSuspend(kotlin.Unit) as Drawable
        }

    companion object {
        /** The theme the placeholder of a listed item is drawn in: the context's own (0). */
        const val LISTED_THEME = 0
    }
}
