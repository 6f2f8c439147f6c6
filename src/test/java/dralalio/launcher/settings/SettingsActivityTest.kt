package dralalio.launcher.settings

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import dralalio.launcher.host.HomeHost
import dralalio.launcher.ui.HomeActivity
import java.time.Duration
import app.core.TermsState
import android.content.SharedPreferences
import org.koin.java.KoinJavaComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A settings switch is stored, and the home screen follows it: "Hide status bar" hides its status bar. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @Suppress("DEPRECATION")
    private fun fullscreen(home: HomeActivity) =
        home.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0

    @Test
    fun hideStatusBarSwitchHidesTheHomeScreensStatusBar() {
        KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit().putBoolean(TermsState.KEY_ACCEPTED, true).commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(false, fullscreen(home))
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val switch = settings.window.decorView
            .findViewWithTag<SwitchCompat>("dralalio.launcher.key.HIDE_STATUS_BAR")
        switch.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(true, fullscreen(home))
        switch.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(false, fullscreen(home))
    }

    /** The community page, opened by its screen key, opens the chat's web page from its row. */
    @Test
    fun communityPageOpensTheChatsWebPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)
            .putExtra(SettingsActivity.EXTRA_PAGE, "pref_screen_community")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        val title = settings.window.decorView.findViewById<TextView>(android.R.id.title)
        assertEquals("Discord", title.text.toString())
        (title.parent.parent as View).performClick()
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://vendor.example/discord", started.dataString)
    }

    /** Dark background "Follow wallpaper": a dark wallpaper makes it dark at the home screen's next start. */
    // Native graphics give it a sandbox of its own: the night mode it sets recreates every
    // AppCompat activity that other tests left open in theirs.
    @Test
    @Config(shadows = [HomeHost.HostWallpaperManager::class])
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun darkBackgroundFollowsTheWallpaper() {
        val wallpaper = Bitmap.createBitmap(108, 240, Bitmap.Config.ARGB_8888)
        wallpaper.eraseColor(0xFF101418.toInt())
        WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setBitmap(wallpaper)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val group = settings.window.decorView
            .findViewWithTag<RadioGroup>("dralalio.launcher.key.DARK_BACKGROUND_MODE")
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }
            .first { it.text == "Follow wallpaper" }.performClick()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The palette is read off the main thread and applied on it.
        var tries = 0
        while (tries++ < 1000 && AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the row that shows the text: the nearest view around it that answers taps. */
    private fun tap(root: View, text: String) {
        val label: View = texts(root).first { it.text.toString() == text }
        generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * The settings' Search row opens the search settings sheet (the page SwitchTask 3 registers),
     * whose web suggestions row opens the engine picker; the engine chosen there is stored.
     */
    @Test
    fun searchRowChoosesTheWebSuggestionsEngine() {
        val prefs = KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        tap(settings.window.decorView, "Search")
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Web search suggestions")
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Privacy-focused web search engine")
        assertEquals(1, prefs.getInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", -1))
    }
}
