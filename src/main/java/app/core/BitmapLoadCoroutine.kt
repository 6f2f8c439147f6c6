/*
 * Puts artwork on a media card. It uses the given bitmap, or else the description's icon bitmap,
 * or else a load run on the IO dispatcher, and caches the result in artwork before drawing it.
 */
package app.core

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

suspend fun MediaControlCard.LoadBitmapCoroutine(
    something: Bitmap?,
    space: MediaCardView,
    bldb: Boolean,
    extraBldb: Boolean
) {
    var art = something
    if (art == null) {
        // The width passed to the load is the art view's current width. The cast fails if space is
        // not a MetalTileHolder.
        val width = (space as MetalTileHolder).artView.width
        art = description?.iconBitmap
            ?: withContext(Dispatchers.IO, ArtworkLoadBlock(this, space.themeSource, width, null))
        artwork = art
    }
    // A cancellation during the IO load stops here, so the drawable is never updated.
    if (!coroutineContext.isActive) return
    val drawable = (space as MetalTileHolder).artView.drawable as ArtworkDrawable
    val desc = description
    // The icon URI is read only when the description has neither a media id nor a media URI
    if (desc != null && desc.mediaId == null &&
        (if (MediaApiLevel.supportsMediaUri) MediaDescriptionApi.getMediaUri(desc) else null) == null
    ) {
        desc.iconUri
    }
    drawable.bitmap = art
    // Forces a redraw with the new bitmap.
    drawable.invalidateSelf()
}
