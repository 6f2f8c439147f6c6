/*
 * Checks that a refresh of the app list leaves unchanged apps' rows alone, unless automatic
 * restore is on. The test installs one app through Robolectric's package manager and LauncherApps
 * shadows, then runs refresh twice. After the label changes, the stored label must still be the
 * old one. With the preference switched on, a third refresh must write the new label, report a
 * count of one, and publish an apps checksum in Koin's "appsChecksum" holder. Each refresh runs on
 * a background coroutine while the test thread keeps driving the main looper.
 */
package app.core

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.Process
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * A refresh keeps the App rows of the apps unchanged since the last one; with the icon assistant's
 * automatic restore on, every row is written again from the package manager (a label changed).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DatabaseUpdaterTest {
    /**
     * This is the Robolectric application context, shared by the package manager and LauncherApps
     * set-up in install.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun iconAssistantRefreshWritesEveryAppRowAgain() {
        // install returns the activity's ActivityInfo, so the test can change its label afterwards
        // without reinstalling the package.
        val maps = install("com.example.maps", "Maps")
        // The first refresh stores "Maps". The second, after the label change, still leaves
        // "Maps", because the app looks unchanged to the updater.
        refresh()
        maps.nonLocalizedLabel = "Maps Go"
        refresh()
        assertEquals(listOf("Maps"), labels())

        // commit writes synchronously, so the next refresh already reads the flag as true.
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean(RefreshMode.KEY_AUTO_RESTORE, true).commit()
        val result = refresh()
        assertEquals(listOf("Maps Go"), labels())
        // The count is 1 because exactly one app is installed.
        assertEquals(1, result.count)
        // The update task hands the apps' checksum on.
        val checksum = GlobalContext.get().get<StateHolder>(org.koin.core.qualifier.named("appsChecksum"))
        // The checksum can arrive after refresh returns. This loop waits at most 100 rounds of 10
        // ms, running the main looper each time so that work posted there can finish.
        for (i in 0 until 100) {
            if (checksum.value != null) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull(checksum.value)
    }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun refresh(): ItemCountResult {
        // parametersOf("test") hands the string to the DatabaseUpdater definition in Koin.
        val updater = GlobalContext.get().get<DatabaseUpdater> { parametersOf("test") }
        // Running the refresh on Dispatchers.IO frees this thread to keep idling the paused main
        // looper, which lets any work the refresh posts there run.
        val run = GlobalScope.async(Dispatchers.IO) { updater.refresh() }
        while (!run.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The cast fails with ClassCastException if refresh returns any other result type.
        return run.getCompleted() as ItemCountResult
    }

    /**
     * Labels are read back through CacheManager's snapshots over the database's API, in snapshot
     * order.
     */
    private fun labels(): List<String?> =
        CacheManager(GlobalContext.get().get<Database>().requestContext.api).snapshots.map { it.label }

    private fun install(packageName: String, label: String): ActivityInfo {
        val packageInfo = PackageInfo()
        packageInfo.packageName = packageName
        packageInfo.applicationInfo = ApplicationInfo().also { it.packageName = packageName; it.nonLocalizedLabel = label }
        shadowOf(context.packageManager).installPackage(packageInfo)
        // The activity gets the same label and ApplicationInfo as its package, so a later label
        // change reaches what the updater reads.
        val activity = shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(packageName, "$packageName.Main"))
        activity.nonLocalizedLabel = label
        activity.applicationInfo = packageInfo.applicationInfo
        // LauncherActivityInfo has no public constructor, so reflection builds one that wraps the
        // activity for the current user.
        val info = ReflectionHelpers.callConstructor(LauncherActivityInfo::class.java,
            ClassParameter.from(Context::class.java, context),
            ClassParameter.from(LauncherActivityInfoInternal::class.java, LauncherActivityInfoInternal(activity, null, Process.myUserHandle())))
        // Registering the activity with the LauncherApps shadow is what makes it appear in the
        // launcher activity list that refresh reads.
        shadowOf(context.getSystemService(LauncherApps::class.java)).addActivity(Process.myUserHandle(), info)
        return activity
    }
}
