/*
 * Runs ThemeSettingsReset steps, picked by the number passed beside the settings context, against
 * the SharedPreferences taken from Koin. Step 9 rewrites the old dots icon pack selection into a
 * DotsSelection key and removes its colour key. Step 3 writes a default flag mask when none is
 * stored; otherwise it keeps the stored flags and sets one extra bit. The last test seeds an
 * expired cached answer in the settings DataStore and initialises Firebase so that SessionSettings
 * can attempt its fetch.
 */
package app.core

import android.content.SharedPreferences
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import kotlinx.coroutines.Dispatchers
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings steps (ThemeSettingsReset) and the session settings' sampling rate. */
@RunWith(RobolectricTestRunner::class)
class ThemeSettingsResetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java)
    private val settings = LauncherSettingsContext(app, prefs)

    @Test
    fun dotsStepTurnsTheOldDotsPackIntoTheDotsStyleAndDropsItsKeys() {
        prefs.edit().putString(SelectionPreferences.KEY_SELECTED, "~dots~")
            .putInt("dralalio.launcher.key.NL_DOTS_ICON_PACK_COLOR", 3).apply()
        runBlocking { ThemeSettingsReset(settings, 9).invoke() }
        val dots = DotsSelection(AnyconsConfig.Dots.Shape.DOT, AnyconsConfig.Dots.ColorPalette.APP_COLORS)
        assertEquals(dots.key, prefs.getString(SelectionPreferences.KEY_SELECTED, null))
        assertFalse(prefs.contains("dralalio.launcher.key.NL_DOTS_ICON_PACK_COLOR"))
    }

    @Test
    fun flagStepSetsTheDefaultMaskOnlyWhileNoFlagsAreStored() {
        runBlocking { ThemeSettingsReset(settings, 3).invoke() }
        // With no flags stored, the step writes the whole default mask.
        assertEquals(0x1a401L, prefs.getLong(SettingsWriterImpl.KEY, 0L))
        prefs.edit().putLong(SettingsWriterImpl.KEY, 1L).apply()
        runBlocking { ThemeSettingsReset(settings, 3).invoke() }
        // With 1 stored, the result is 1 | 16384 = 16385: existing bits are kept, only 16384 is
        // added, and the default mask is not written.
        assertEquals(1L or 16384L, prefs.getLong(SettingsWriterImpl.KEY, 0L))
    }

    @Test
    fun samplingRateKeepsTheStoredAnswerWhileTheServerRefusesToRenewIt() {
        val firebase = FirebaseApp.initializeApp(app, FirebaseOptions.Builder()
            .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("project").build())
        // An answer fetched two hours ago, to be used for one hour.
        DataStoreDelegate(DataStoreNames.SETTINGS, SessionConfigsSerializer(SettingsDefaults.INITIAL)).getValue(app)
            .update(SessionConfigs(RemoteSessionConfig(0.25, 3600L, System.currentTimeMillis() - 7_200_000L)))
        val sessions = SessionSettings(AppContextHolder(firebase), ImageLoader.of(Dispatchers.IO),
            ImageLoader.of(Dispatchers.IO), object : MarkerInterface {})
        // The refused fetch's task completes through the main looper, as on a device.
        val fetch = CoroutineScope(Dispatchers.IO).async { sessions.fetchSettings() }
        // Idling the main looper between checks lets the fetch's task complete, so the IO
        // coroutine can finish.
        while (!fetch.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // The stored 0.25 is still returned even though the cached answer's lifetime has passed.
        assertEquals(0.25, sessions.getSamplingRate(), 0.0)
    }
}
