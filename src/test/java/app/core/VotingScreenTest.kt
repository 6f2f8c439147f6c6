/*
 * Drives the icon voting screen inside a running home activity and reads the window's texts after
 * each step. It installs one launchable app, builds a VotingPresenter from the Koin singletons and
 * makes it the navigator's current screen. It then casts a vote through onVoteChanged and sends it
 * with onActionClick. settle runs between steps so that the background app load and the main
 * looper finish, and each assertion sees the state the previous call left.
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
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dralalio.launcher.savesystem.Database
import dralalio.launcher.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration

/** The icon voting screen: it lists the drawer's apps, a tap on one votes for it, and the vote sent is refused. */
@RunWith(RobolectricTestRunner::class)
class VotingScreenTest {
    /**
     * A getter, so each use reads the application Robolectric has set up for the running test
     * instead of a value captured when the instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A second passes; the apps, loaded off the main thread, reach the model. */
    private fun settle() = repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /** An app with a launchable activity, as the system lists it. */
    private fun install(label: String) {
        // The package is the lowercased label, so "Maps" gives com.example.maps, and the component
        // below is com.example.maps.MainActivity.
        val pkg = "com.example." + label.lowercase()
        val info = PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; enabled = true }
        }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(info)
        val component = ComponentName(pkg, "$pkg.MainActivity")
        // The activity is exported and labelled, and it carries the package's ApplicationInfo, so
        // the package manager reports it under the same label as the app.
        val activity = pm.addActivityIfNotPresent(component).apply { nonLocalizedLabel = label; exported = true; applicationInfo = info.applicationInfo }
        // A MAIN intent filter with the LAUNCHER category is what makes the activity come back
        // from a query for launchable activities.
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // LauncherActivityInfo has no public constructor, so it is built by reflection from a
        // LauncherActivityInfoInternal for the current user and then listed in LauncherApps'
        // shadow.
        val launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo::class.java,
            ClassParameter.from(Context::class.java, app),
            ClassParameter.from(LauncherActivityInfoInternal::class.java, LauncherActivityInfoInternal(activity, null, Process.myUserHandle())))
        shadowOf(app.getSystemService(LauncherApps::class.java)).addActivity(Process.myUserHandle(), launcherInfo)
    }

    @Test
    fun aTapVotesForTheAppTheCountFollowsAndTheBackEndRefusesTheVote() {
        install("Maps")
        // setup takes the home activity to resumed, and its window is where every text below is
        // read from.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        settle()
        // The presenter is built by hand, with an anonymous Presenter that overrides nothing in
        // the fourth position.
        val voting = VotingPresenter(get(CalculatorViewModel::class.java), get(WidgetBinder::class.java),
                get(ScreenNavigator::class.java), object : Presenter {},
                ShortcutStoreImpl(RuntimeEnvironment.getApplication(), get(Database::class.java)))
        settle()
        get<ScreenNavigator>(ScreenNavigator::class.java).setCurrentScreen(voting)
        settle()
        val root = controller.get().window.decorView
        // The full text list is the assertion message, so a failure shows what the window held
        // instead.
        assertTrue(texts(root).toString(), texts(root).contains("0 of 5 votes"))

        // The first ToggleItem row stands for an app, and its loader and clickSpec are the values
        // a tap on that row passes.
        val row = voting.displayedRows.filterIsInstance<ToggleItem>().first()
        voting.onVoteChanged(row.loader, true, row.clickSpec)
        settle()
        val shown = texts(root)
        assertTrue(shown.toString(), shown.contains("1 of 5 votes") && shown.contains("\u2713 " + row.loader.label))

        // The vote goes to the back end, which refuses it: the error shows and no voted state is set.
        voting.onActionClick(root)
        settle()
        // ShadowToast records the text of the latest toast shown, which is how the refusal is
        // observed.
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
        assertNull(voting.getSelectedState())
    }

    /**
     * Collects the text of every TextView under view depth first, in child order; a view that is
     * neither a TextView nor a ViewGroup gives nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
