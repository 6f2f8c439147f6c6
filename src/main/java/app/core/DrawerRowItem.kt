package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

/**
 * A row of the app drawer that is the launcher's own rather than an app's (the settings rows and
 * the private space's rows, which [DrawerItemFactory] makes by [kind]): it shows [label], its icon
 * is [iconRes], and a tap ([bindView], as ItemRow's tap calls it) runs [action] with the row's view
 * and the launch animation's options.
 */
class DrawerRowItem(
    @JvmField val kind: Int,
    label: String,
    @JvmField val iconRes: Int,
    services: ButtonCallbacks,
    private val action: (View, Bundle?) -> Unit
) : BaseIconLoader(RowInfo(kind), IconSize(kind, ITEM_TYPE), label, CategoryType(null), CharSortKey(label), null, services) {

    override suspend fun loadIcon(context: Context, autoCache: Boolean): Drawable? = context.getDrawable(iconRes)

    override fun bindView(iconHolder: IconHolder, dragView: View, listItemBase: ListItemBase?, isAvatarColorActive: Bundle?) {
        action(dragView, isAvatarColorActive)
    }

    /** Not stored: no id, no user. */
    private class RowInfo(kind: Int) : ItemInfo(-1L, ItemDescriptor(kind), null)

    companion object {
        /** The item type of the launcher's own rows (apps are 0, widgets 1, shortcuts 2). */
        const val ITEM_TYPE = 3
    }
}
