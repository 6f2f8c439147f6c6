/*
 * Tests the widget add flow against Robolectric's AppWidgetManager and AppWidgetHost shadows, with
 * the test playing the system's part by hand. The test fixes the id the host allocates next,
 * answers the pick intent that the activity starts for a result, and binds the widget to that id
 * as the picker would. openPicker sends Ctrl+A and waits for that start, and settleUntil polls a
 * condition while idling the main looper so that background work gets its turn. The cancel cases
 * give the binder releasingHost, whose deleteAppWidgetId only records ids in released, so the test
 * can see which ids went back.
 */
package app.core

import android.app.Activity
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/**
 * Ctrl+A asks the system's widget picker for a widget through the widget binder: the widget picked
 * goes on the home page as a hosted view, and its row brings it back when the item model loads
 * again from the database; a cancelled picker or configure screen adds nothing and gives the id
 * back to the host.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetBinderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val provider = ComponentName("com.example.notes", "com.example.notes.Widget")
    /**
     * Only releasingHost adds to this list, so it stays empty in the first test, which uses the
     * host from Koin.
     */
    private val released = ArrayList<Int>()
    /** A widget host that notes the ids given back to it. */
    private val releasingHost = object : WidgetHost(app, 2048) {
        // This records the id without calling super, so the test only observes the release and the
        // shadow frees nothing.
        override fun deleteAppWidgetId(appWidgetId: Int) {
            released.add(appWidgetId)
        }
    }

    /**
     * Registers the provider with AppWidgetManager's shadow; the third test passes a configure
     * component so that adding the widget goes through a configure result.
     */
    private fun installProvider(configure: ComponentName? = null) {
        val info = AppWidgetProviderInfo()
        info.provider = provider
        info.configure = configure
        info.providerInfo = ActivityInfo().apply {
            packageName = provider.packageName
            name = provider.className
            nonLocalizedLabel = "Notes"
            applicationInfo = ApplicationInfo().apply { packageName = provider.packageName; uid = Process.myUid() }
        }
        info.minHeight = 200
        shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(info)
    }

    /** Ctrl+A on the home screen, and the picker it starts once it is started. */
    private fun openPicker(activity: HomeActivity): ShadowActivity.IntentForResult {
        // Only a key-down event is sent, with Ctrl in its meta state and no key-up after it.
        activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, KeyEvent.META_CTRL_ON))
        var pick: ShadowActivity.IntentForResult? = null
        // nextStartedActivityForResult removes the start it returns, so pick keeps the value from
        // the call that found it instead of being read again.
        settleUntil { pick = shadowOf(activity).nextStartedActivityForResult; pick != null }
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, pick!!.intent.action)
        return pick!!
    }

    /**
     * Tries up to 80 times, about four seconds at 50 ms a try, idling the main looper between
     * tries. On timeout it returns quietly and leaves the failure to the assertion that follows.
     */
    private fun settleUntil(condition: () -> Boolean) {
        for (i in 0 until 80) {
            if (condition()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Depth-first search for the AppWidgetHostView bound to appWidgetId; it returns null when the
     * tree holds no such view.
     */
    private fun hostedView(view: View, appWidgetId: Int): AppWidgetHostView? = when (view) {
        is AppWidgetHostView -> view.takeIf { it.appWidgetId == appWidgetId }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { hostedView(view.getChildAt(it), appWidgetId) }
        else -> null
    }

    @Test
    fun thePickedWidgetGoesOnTheHomePageAndStays() {
        installProvider()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The host hands out 7 next, so the pick intent is expected to carry 7 in
        // EXTRA_APPWIDGET_ID.
        shadowOf(get<WidgetHost>(WidgetHost::class.java)).setAppWidgetIdToAllocate(7)
        val pick = openPicker(activity)
        assertEquals(7, pick.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        // The system's picker binds the chosen widget to the id before it answers.
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(7, provider)
        // RESULT_OK with the same id is the picker's answer, and the hosted view for widget 7 is
        // then awaited in the window.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7))
        settleUntil { hostedView(activity.window.decorView, 7) != null }
        assertNotNull(hostedView(activity.window.decorView, 7))

        val model = get<LauncherModel2>(LauncherModel2::class.java)
        // An empty snapshot stands for a model loaded with no items. The sync that follows runs on
        // the IO dispatcher and is expected to bring widget 7 back from its stored row.
        model.loadFromSnapshot(DatabaseResult(0, emptyList(), emptyList(), emptyList()))
        runBlocking { withContext(Dispatchers.IO) { get<AppRowsSync>(AppRowsSync::class.java).sync(this) } }
        assertEquals(listOf(7), model.copyWidgetItems().map { (it as WidgetItem).widgetId })
    }

    @Test
    fun aCancelledPickerAddsNothingAndFreesTheId() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // releasingHost is added to the binder, and the flow is expected to allocate 9 from it and
        // hand 9 back to its deleteAppWidgetId.
        shadowOf(releasingHost).setAppWidgetIdToAllocate(9)
        get<WidgetBinder>(WidgetBinder::class.java).addHost(releasingHost)
        val pick = openPicker(activity)
        // A cancelled result carries no data intent.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        settleUntil { released.isNotEmpty() }
        assertEquals(listOf(9), released)
        assertTrue(get<LauncherModel2>(LauncherModel2::class.java).copyWidgetItems().isEmpty())
    }

    @Test
    fun aCancelledConfigureScreenAddsNothingAndFreesTheId() {
        installProvider(configure = ComponentName(provider.packageName, "com.example.notes.Configure"))
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(releasingHost).setAppWidgetIdToAllocate(9)
        get<WidgetBinder>(WidgetBinder::class.java).addHost(releasingHost)
        val pick = openPicker(activity)
        // The id is bound first, as the picker would do, so the RESULT_OK below leads on to the
        // provider's configure screen.
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(9, provider)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 9))
        // The widget's configure screen answers once its result is awaited.
        val awaited = (get<ActivityHost>(ActivityHost::class.java) as ActivityHostImpl).pendingResults
        settleUntil { awaited.containsKey(5397) }
        // callOnActivityResult hands RESULT_CANCELED straight to the activity under request code
        // 5397, the key waited on above. Id 9 should come back to the host and no widget item
        // should be added.
        shadowOf(activity).callOnActivityResult(5397, Activity.RESULT_CANCELED, null)
        settleUntil { released.isNotEmpty() }
        assertEquals(listOf(9), released)
        assertTrue(get<LauncherModel2>(LauncherModel2::class.java).copyWidgetItems().isEmpty())
    }
}
