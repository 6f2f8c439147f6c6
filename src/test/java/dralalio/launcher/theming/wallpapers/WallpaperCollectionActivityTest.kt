package dralalio.launcher.theming.wallpapers

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import app.core.CategoryItem
import app.core.WallpaperCategory
import app.core.WallpaperThumbnailItem
import dralalio.launcher.modules.wallpaperModule
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import shared.ErrorItem
import wallpaperserver.WallpaperCollectionServer

/**
 * The collection lists the served wallpapers by category; a category's picture expands it and a
 * wallpaper opens in the preview, whose button sets it as the wallpaper; with the server gone the
 * error tile shows and one retry job loads the list once the server is back.
 */
@RunWith(RobolectricTestRunner::class)
class WallpaperCollectionActivityTest {
    private var server: WallpaperCollectionServer? = null

    /** LauncherApplication starts Koin (and stops it when the test's application ends). */
    @Before
    fun loadWallpaperModule() {
        loadKoinModules(wallpaperModule)
    }

    @After
    fun tearDown() {
        server?.stop()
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

    /** Taps the shown row of the first item that matches (a wallpaper tile once its picture is in). */
    private fun tap(activity: WallpaperCollectionActivity, matches: (Any?) -> Boolean) {
        val adapter = activity.wallpaperAdapter
        val position = (0 until adapter.itemCount).first { matches(adapter.getItem(it)) }
        activity.recyclerView.scrollToPosition(position)
        await { activity.recyclerView.findViewHolderForAdapterPosition(position) != null }
        val tile = activity.recyclerView.findViewHolderForAdapterPosition(position) as? app.core.WallpaperTile
        if (tile != null) await { app.core.Analytics2.getLoadResult(tile.imageView) != null }
        activity.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The list's first row starts below the header laid over it, not under it. */
    @Test
    fun theListStartsBelowTheHeader() {
        val activity = Robolectric.buildActivity(WallpaperCollectionActivity::class.java).setup().get()
        val header = activity.findViewById<View>(dralalio.launcher.R.id.toolbar_background)
        assertTrue(header.height > 0)
        assertEquals(header.height + (8 * activity.resources.displayMetrics.density).toInt(), activity.recyclerView.paddingTop)
    }

    @Test
    fun listsByCategoryExpandsSetsWallpaperAndRetriesWhenUnreachable() {
        val folder = Files.createTempDirectory("wallpapers").toFile()
        val png = javaClass.getResourceAsStream("/wallpaper.png")!!.readBytes()
        for (path in listOf("City/a.png", "Nature/b.png", "Nature/c.png")) {
            File(folder, path).apply { parentFile.mkdirs() }.writeBytes(png)
        }
        serve(folder)
        val activity = Robolectric.buildActivity(WallpaperCollectionActivity::class.java).setup().get()
        await { categories(activity) == listOf("City", "Nature") }
        assertNull(activity.loadJob)

        // The category's picture expands it into its wallpapers; a wallpaper opens in the preview.
        tap(activity) { it is WallpaperThumbnailItem && it.categoryId == "Nature" }
        await { (0 until activity.wallpaperAdapter.itemCount).count { activity.wallpaperAdapter.getItem(it) is CategoryItem && activity.wallpaperAdapter.getItem(it) !is WallpaperThumbnailItem } == 2 }
        tap(activity) { it is CategoryItem && it !is WallpaperThumbnailItem && it.wallpaper.name == "b" }
        await { activity.expandedWallpaperView.visibility == View.VISIBLE }
        assertTrue(activity.previewBackCallback.isEnabled)

        // With the server gone the error tile shows and a retry job waits.
        server!!.stop()
        server = null
        activity.loadJob = null
        shared.Coroutines.launch(shared.Coroutines.lifecycleScope(activity), null, shared.ThemeSetupJob(activity, null), 3)
        await { activity.wallpaperAdapter.headerItems.firstOrNull() is ErrorItem }
        assertNotNull(activity.loadJob)

        // The retry loads the list once the server is back.
        serve(folder)
        await { activity.loadJob == null }
        assertEquals(listOf("City", "Nature"), categories(activity))

        // The action button sets the previewed wallpaper.
        activity.expandedWallpaperView.setImageDrawable(
            BitmapDrawable(activity.resources, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        activity.floatingButton.performClick()
        await { activity.isFinishing }
        val wallpapers = WallpaperManager.getInstance(activity)
        assertNotNull(Shadows.shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }
}
