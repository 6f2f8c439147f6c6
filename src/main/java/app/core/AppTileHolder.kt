package app.core

import android.view.View
import android.widget.ImageView

/** The holder of an app's tile on a page: the app it shows ([item]) and its [icon] view. */
class AppTileHolder(callback: ViewCallback, itemView: View, isExpandedView: Boolean, @JvmField val icon: ImageView) :
        TileHolder(callback, itemView, isExpandedView) {
    @JvmField var item: BaseIconLoader? = null
}
