package app.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadata
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/**
 * Loads a media card's artwork (off the main thread): the bitmap its session's metadata holds
 * (album art, then art, then the display icon), else the first image its art URIs
 * ([MediaControlCard.ART_URI_KEYS], in order) open, scaled to [width] pixels wide.
 */
@Suppress("UNUSED_PARAMETER")
fun ArtworkLoadBlock(card: MediaControlCard, themeSource: Any?, width: Int, completion: Any?): suspend CoroutineScope.() -> Bitmap? = {
    val metadata = card.mediaController.metadata
    val bitmap = metadata?.let {
        it.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART)
            ?: it.getBitmap(MediaMetadata.METADATA_KEY_ART)
            ?: it.getBitmap(MediaMetadata.METADATA_KEY_DISPLAY_ICON)
    } ?: metadata?.let { loaded ->
        MediaControlCard.ART_URI_KEYS.firstNotNullOfOrNull { key ->
            loaded.getString(key)?.let { uri ->
                runCatching {
                    card.context.contentResolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it) }
                }.getOrNull()
            }
        }
    }
    if (bitmap == null || width <= 0 || bitmap.width <= width) {
        bitmap
    } else {
        Bitmap.createScaledBitmap(bitmap, width, bitmap.height * width / bitmap.width, true)
    }
}
