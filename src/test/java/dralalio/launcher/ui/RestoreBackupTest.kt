package dralalio.launcher.ui

import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Looper
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A backup opened through the RestoreBackup alias stays restored when the launcher writes a setting
 * before its restart.
 */
@RunWith(RobolectricTestRunner::class)
class RestoreBackupTest {
    @Test
    fun aWriteAfterTheRestoreKeepsTheRestoredPreferences() {
        val app = RuntimeEnvironment.getApplication()
        val backup = File(app.cacheDir, "backup.zip")
        ZipOutputStream(backup.outputStream()).use {
            it.putNextEntry(ZipEntry("shared_prefs/" + app.packageName + "_preferences.xml"))
            it.write("<map><string name=\"restored\">yes</string></map>".toByteArray())
        }
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.fromFile(backup))
                .setComponent(ComponentName(app.packageName, app.packageName + ".RestoreBackup")))
        // The restore runs off the main thread; its message comes back to it.
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("Backup restored. Restart the launcher to apply it.", ShadowToast.getTextOfLatestToast())

        // The launcher writes a setting, as the first Home press does.
        get<SharedPreferences>(SharedPreferences::class.java).edit().putBoolean("written", true).commit()
        val file = File(app.dataDir, "shared_prefs/" + app.packageName + "_preferences.xml")
        assertEquals(true, file.readText().contains("name=\"restored\""))
    }
}
