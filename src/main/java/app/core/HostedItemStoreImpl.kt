package app.core

import android.appwidget.AppWidgetHost

/** The hosted items of an app widget host. */
class HostedItemStoreImpl(private val host: AppWidgetHost) : HostedItemStore {
    /** Frees the item's widget id in the host. */
    fun removeItem(info: HostedItemInfo) {
        host.deleteAppWidgetId(info.appWidgetId)
    }
}
