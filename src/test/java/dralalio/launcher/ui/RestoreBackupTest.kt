/*
 * Runs HomeActivity under Robolectric and opens two files through the RestoreBackup alias: first a
 * text file, whose dialog must name the refusal, then a backup taken while the "restored"
 * preference held "yes". Between taking the backup and restoring it, the preference is set to
 * "no", so reading "yes" at the end shows the restore rewrote it. Each open sends a new
 * ACTION_VIEW intent and then pumps the main looper. Dialog text is checked by walking the latest
 * dialog's views.
 */
package dralalio.launcher.ui

import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import core.CreateBackupTask
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A file opened through the RestoreBackup alias: one not ending in .nlb is refused; a backup made
 * before a setting changed is restored once the user confirms, and the setting is back.
 */
@RunWith(RobolectricTestRunner::class)
class RestoreBackupTest {
    @Test
    fun aBackupIsRestoredOnceConfirmedAndAnotherFileIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val preferences = get<SharedPreferences>(SharedPreferences::class.java)
        // commit returns only once the change is stored, so the value is in place before the
        // backup is written.
        preferences.edit().putString("restored", "yes").commit()
        val backup = CreateBackupTask(controller.get(), null).write(app)
        preferences.edit().putString("restored", "no").commit()
        val other = File(app.cacheDir, "notes.txt").also { it.writeText("notes") }

        open(controller, other)
        assertEquals(true, texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(
                "The file notes.txt is not a backup. Backup files end in .nlb."))

        open(controller, backup)
        // The click's result is ignored; if no "Confirm" label is found, the assertion below fails
        // instead.
        click(ShadowDialog.getLatestDialog().window!!.decorView, "Confirm")
        idle()
        assertEquals(true, texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(
                "Backup restored\nRestart the launcher to apply the changes."))
        assertEquals("yes", preferences.getString("restored", null))
    }

    private fun open(controller: org.robolectric.android.controller.ActivityController<HomeActivity>, file: File) {
        val app = RuntimeEnvironment.getApplication()
        // Setting the component to the package name plus ".RestoreBackup" sends the intent to the
        // alias and not to the activity's own name.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.fromFile(file))
                .setComponent(ComponentName(app.packageName, app.packageName + ".RestoreBackup")))
        idle()
    }

    // The restore reads the file off the main thread; its dialogs come back to it.
    private fun idle() = repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Collects text depth-first; a Button is a TextView, so its label is included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * any stops at the first view whose text matches and whose performClick returns true.
     */
    private fun click(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text && view.performClick()
        is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), text) }
        else -> false
    }
}
