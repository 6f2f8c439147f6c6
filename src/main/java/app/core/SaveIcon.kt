package app.core

import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * Saves the icon of [source] (an app) into the app's row of the icon cache: [resolver]'s icon
 * (the chosen pack's) where it has one, else the app's own; the write ([SaveBitmapAction]) runs in
 * [scope]. A source that is not an app, or has no icon, saves nothing.
 */
suspend fun saveIcon(source: IconSource, scope: CoroutineScope, resolver: IconResolver) {
    val item = source as? AppVoteItem ?: return
    val context = KoinJavaComponent.get<Context>(Context::class.java)
    val icon = resolver.getIcon(context, item.key.componentName) ?: item.loadIcon(context, false) ?: return
    val drawable = GrayscaleBitmapDrawable(icon.toBitmap())
    // The App rows are in the app's Room database.
    val database = KoinJavaComponent.get<Database>(Database::class.java)
    val cache = CacheWriter(CacheDatabase(RoomConnection(database.openHelper.writableDatabase)))
    scope.launch(Dispatchers.IO) {
        SaveBitmapAction(drawable, cache, item, null).invoke(this, null)
    }
}
