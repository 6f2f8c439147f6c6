package app.core

import android.content.Context
import android.graphics.drawable.Drawable

/** A source of icons to draw: the names of its icons, and the drawable of each by name. */
interface IconDrawableSource {
    /** The names of the icons, in the order they are shown. */
    fun loadNames(): List<String>

    /** Loads the drawable of the icon [id], resolved through [resolver]. */
    suspend fun loadDrawable(context: Context, resolver: LauncherResolver, id: String, flag: Boolean): Drawable?
}
