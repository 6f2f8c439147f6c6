// Pending: move to src/test/java/dralalio/launcher/theming/wallpapers/ once
// WallpaperCollectionActivity is in the build (it waits for ThemeManager and
// WallpaperCollectionAdapter). Its flow ran green against stand-in adapter and theme manager.
package dralalio.launcher.theming.wallpapers

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import app.core.WallpaperCategory
import dralalio.launcher.theming.ThemeManager
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import shared.ErrorItem
import shared.ViewClickListener
import wallpaperserver.WallpaperCollectionServer

/**
 * The collection lists the served wallpapers by category; with the server gone it shows the error
 * tile and keeps one retry job, which loads the list once the server is back; the action button
 * sets the previewed wallpaper.
 */
@RunWith(RobolectricTestRunner::class)
class WallpaperCollectionActivityTest {
    private var server: WallpaperCollectionServer? = null

    @After
    fun tearDown() {
        server?.stop()
        stopKoin()
    }

    private fun await(condition: () -> Boolean) {
        var tries = 0
        while (tries++ < 200 && !condition()) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
        }
        assertTrue(condition())
    }

    private fun serve(folder: File) {
        val context = RuntimeEnvironment.getApplication() as Context
        val started = WallpaperCollectionServer(folder, 0).also { server = it }
        started.start()
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(ManifestDownloadTask.URL_KEY, started.manifestUrl()).commit()
    }

    private fun categories(activity: WallpaperCollectionActivity): List<String> =
        (activity.wallpaperAdapter.groups as List<*>).map { (it as WallpaperCategory).name }

    @Test
    fun listsByCategoryThenRetriesWhenUnreachable() {
        // TODO when moved: start Koin with the app's module, so that ThemeManager resolves.
        val folder = Files.createTempDirectory("wallpapers").toFile()
        val png = javaClass.getResourceAsStream("/wallpaper.png")?.readBytes() ?: ByteArray(0)
        for (path in listOf("City/a.png", "Nature/b.png", "Nature/c.png")) {
            File(folder, path).apply { parentFile.mkdirs() }.writeBytes(png)
        }
        serve(folder)
        val activity = Robolectric.buildActivity(WallpaperCollectionActivity::class.java).setup().get()
        await { categories(activity) == listOf("City", "Nature") }
        assertNull(activity.loadJob)

        server!!.stop()
        server = null
        activity.loadJob = null
        shared.Coroutines.launch(shared.Coroutines.lifecycleScope(activity), null, shared.ThemeSetupJob(activity, null), 3)
        await { activity.wallpaperAdapter.headerItems.firstOrNull() is ErrorItem }
        assertNotNull(activity.loadJob)

        serve(folder)
        await { activity.loadJob == null }
        assertEquals(listOf("City", "Nature"), categories(activity))

        // The action button sets the previewed wallpaper.
        activity.expandedWallpaperView.setImageDrawable(
            BitmapDrawable(activity.resources, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        ViewClickListener(14, activity).onClick(activity.floatingButton)
        await { activity.isFinishing }
        val wallpapers = WallpaperManager.getInstance(activity)
        assertNotNull(Shadows.shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }
}
