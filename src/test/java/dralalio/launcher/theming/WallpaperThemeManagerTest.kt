/*
 * Sets a uniformly light bitmap as the wallpaper through the HostWallpaperManager shadow and
 * starts the home activity. It then pumps the main looper while another thread reads the
 * wallpaper's palette and posts the result back. Finally it checks that the manager chose dark
 * text and that no thread threw an uncaught exception.
 */
package dralalio.launcher.theming

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Looper
import dralalio.launcher.host.HomeHost
import dralalio.launcher.ui.HomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home screen's text colour follows the wallpaper: a light wallpaper gives dark text. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HomeHost.HostWallpaperManager::class])
class WallpaperThemeManagerTest {
    @Test
    fun aLightWallpaperGivesDarkText() {
        val failures = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Exceptions on background threads would not fail the test by themselves; this handler
        // gathers them for the final check.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures += e }
        // Every pixel gets the same light colour, so any palette read from the bitmap is light.
        val wallpaper = Bitmap.createBitmap(108, 240, Bitmap.Config.ARGB_8888)
        wallpaper.eraseColor(0xFFF5F5F0.toInt())
        WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setBitmap(wallpaper)
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val manager = get<WallpaperThemeManager>(WallpaperThemeManager::class.java)
        // The palette is read off the main thread and applied on it.
        try {
            repeat(30) {
                // 30 rounds give 3 s of looper time and about 600 ms of real time for the
                // off-thread read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        } finally {
            // Restored in finally, so later tests get the previous handler even if pumping throws.
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        assertEquals(true, manager.isDarkText)
        // Compared with an empty list so a failure message prints the exceptions caught.
        assertEquals(listOf<Throwable>(), failures)
    }
}
