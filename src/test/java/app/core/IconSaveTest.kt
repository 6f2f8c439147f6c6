/*
 * Checks that IconSaveCoroutine writes an app's icon into its App row as a decodable image. The
 * test installs one app, starts the home activity so the model loads it, and finds the app's model
 * entry. It then empties the row's icon and runs the save on a worker thread while the test thread
 * drives the main looper. Finally it decodes the stored bytes.
 */
package app.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.os.Looper
import android.os.Process
import dralalio.launcher.host.HomeHost
import dralalio.launcher.savesystem.Database
import dralalio.launcher.ui.HomeActivity
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Saving an app's icon (IconSaveCoroutine) writes it as PNG into the app's App row. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HomeHost.HostLauncherApps::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IconSaveTest {
    /**
     * Each of ten rounds sleeps 50 ms, so background work gets real time, and advances the main
     * looper by 100 ms.
     */
    private fun settle() = repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /**
     * Returns null when no App row has that id. A row with an emptied icon returns an empty array
     * instead.
     */
    private fun icon(id: Int): ByteArray? =
        get<Database>(Database::class.java).openHelper.readableDatabase.query("SELECT icon FROM App WHERE id = ?", arrayOf<Any>(id))
            .use { if (it.moveToFirst()) it.getBlob(0) else null }

    @Test
    fun savingAnAppsIconWritesItIntoItsRow() {
        val app = RuntimeEnvironment.getApplication()
        val component = ComponentName("com.example.maps", "com.example.maps.MainActivity")
        val info = PackageInfo().apply {
            packageName = component.packageName
            applicationInfo = ApplicationInfo().apply { packageName = component.packageName; nonLocalizedLabel = "Maps"; enabled = true }
        }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(info)
        val activity = pm.addActivityIfNotPresent(component).apply { nonLocalizedLabel = "Maps"; exported = true; applicationInfo = info.applicationInfo }
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // This registers the app with LauncherApps for the current user. LauncherActivityInfo is
        // built by reflection because it has no public constructor.
        shadowOf(app.getSystemService(LauncherApps::class.java)).addActivity(Process.myUserHandle(),
            ReflectionHelpers.callConstructor(LauncherActivityInfo::class.java,
                ClassParameter.from(Context::class.java, app),
                ClassParameter.from(LauncherActivityInfoInternal::class.java, LauncherActivityInfoInternal(activity, null, Process.myUserHandle()))))
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        settle()

        // The model's item array can hold null slots, so they are skipped before the app is
        // matched by component.
        val maps = get<LauncherModel2>(LauncherModel2::class.java).itemArray.filterNotNull().first { it.key.componentName == component }
        // The row's icon is emptied first, so the picture read after comes from the save.
        get<Database>(Database::class.java).openHelper.writableDatabase.execSQL("UPDATE App SET icon = ? WHERE id = ?", arrayOf<Any>(ByteArray(0), maps.itemKey.id))
        // The save draws on the main thread, so it waits off it while the main looper runs.
        val saving = thread { runBlocking { IconSaveCoroutine(maps, IconPackIcons).save(this) } }
        // The loop ends when the save thread finishes. Each pass runs the main looper for the
        // drawing the save waits on.
        while (saving.isAlive) settle()
        // This fails if the row vanished or its icon became null.
        val saved = icon(maps.itemKey.id)!!
        // decodeByteArray returns null for an empty array and for bytes that are not an image. A
        // non-null bitmap therefore shows the save replaced the emptied value.
        assertNotNull(BitmapFactory.decodeByteArray(saved, 0, saved.size))
    }
}
