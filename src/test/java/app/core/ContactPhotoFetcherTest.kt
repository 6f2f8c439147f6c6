/*
 * Binds a contact row's icon under Robolectric's native graphics, so bitmaps are really encoded
 * and their pixels can be read. A test contacts provider returns a PNG photo for one lookup key
 * only. The test then samples the bound bitmap to tell the photo from the generated
 * initial-on-colour avatar.
 */
package app.core

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.ContactsContract
import android.widget.ImageView
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactPhotoFetcherTest {
    /** Serves a green photo for the contact "photo" and none for the others. */
    class PhotoProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            // Photo bytes are served in the data15 column, the column ContactsContract uses for a
            // contact photo's blob.
            val cursor = MatrixCursor(arrayOf("data15"))
            // Any other key yields an empty cursor, so that contact has no photo.
            if (uri.pathSegments[2] == "photo") {
                val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
                val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                cursor.addRow(arrayOf<Any>(bytes.toByteArray()))
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun avatarOf(lookupKey: String, name: String): Bitmap {
        val context = RuntimeEnvironment.getApplication()
        // The 4 passed here matches the AVATAR_COLORS index the second assertion expects.
        val item = ContactItem(Contact(1, lookupKey, name), 4, null, context, null, null, null)
        val icon = ImageView(context)
        item.bindIcon(icon)
        return (icon.drawable as GrayscaleBitmapDrawable).bitmap
    }

    @Test
    fun contactRowShowsItsPhotoOrElseItsInitialOnItsColour() {
        Robolectric.buildContentProvider(PhotoProvider::class.java).create(ContactsContract.AUTHORITY)

        val photo = avatarOf("photo", "Pia")
        assertEquals(Color.GREEN, photo.getPixel(photo.width / 2, photo.height / 4))

        val initial = avatarOf("none", "carla")
        // Sampled high in the bitmap, where the assertion expects the avatar's background colour
        // rather than the letter.
        assertEquals(ContactItem.AVATAR_COLORS[4], initial.getPixel(initial.width / 2, initial.height / 8))
    }
}
