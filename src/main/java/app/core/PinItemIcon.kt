package app.core

import android.content.pm.LauncherApps
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import dralalio.launcher.shortcut.AddItemActivity

/**
 * The icon of what [item]'s pin request adds (the shortcut's icon, or the widget's), drawn at
 * [dm]'s icon size; the system's default app icon where the request has none.
 */
fun loadIcon(item: AddItemActivity, dm: IconHelper): GrayscaleBitmapDrawable {
    val request = item.pinItemRequest
    val icon: Drawable? = when (request?.requestType) {
        LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT ->
            request.shortcutInfo?.let { dm.launcherApps?.getShortcutIconDrawable(it, dm.densityDpi) }
        LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET ->
            request.getAppWidgetProviderInfo(item)?.loadIcon(item, dm.densityDpi)
        else -> null
    }
    val drawable = icon ?: item.packageManager.defaultActivityIcon
    return GrayscaleBitmapDrawable(drawable.toBitmap(dm.iconSize, dm.iconSize))
}
