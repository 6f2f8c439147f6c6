package app.core

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home page's clock tile shows the time and, with the battery line on and the pro features
 * unlocked, the battery level the device reports, following its changes; the clock switched off
 * leaves the page. With the calendar's events on, the agenda shows the next event and, tapped,
 * lists them all; a tap on one opens the calendar app at it.
 */
@RunWith(RobolectricTestRunner::class)
class ClockTileTest {
    private fun reportBattery(level: Int) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100))
        // The receiver's state is followed off the main thread, which then hands it back.
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun theClockTileShowsTheTimeAndTheBatteryItFollows() {
        // The test's own call: Play reports the pro purchase as paid.
        (get<PurchaseRouter>(PurchaseRouter::class.java) as BillingClientHolder).purchases.value = listOf(Purchase("{\"purchaseState\":0}", ""))
        val prefs = get<SharedPreferences>(SharedPreferences::class.java)
        prefs.edit().putBoolean("dralalio.launcher.key.SHOW_BATTERY", true).commit()
        reportBattery(42)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The system's tick each minute; the tile shows the time it gives.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(Looper.getMainLooper()).idle()
        val tile = list.findViewHolderForAdapterPosition(0)!!.itemView
        val clock = get<PreferenceStore>(PreferenceStore::class.java) as SurveyIdHolder
        assertEquals(DateFormat.format(clock.timePattern, System.currentTimeMillis()).toString(),
            tile.findViewById<TextView>(R.id.clock).text.toString())
        assertEquals("42%", tile.findViewById<TextView>(R.id.agenda_status).text.toString())

        reportBattery(43)
        assertEquals("43%", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.agenda_status).text.toString())

        prefs.edit().putBoolean("dralalio.launcher.key.SHOW_CLOCK", false).commit()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The launcher lists no tile of its own: the clock gone, no tile shows a time.
        assertNull(list.findViewById<View>(R.id.clock))
    }

    /** The clock sheet's Clock style row shows the styles; Small, chosen there, gives the clock the narrow tile's size. */
    @Test
    fun theSmallClockStyleShrinksTheClock() {
        fun clockSize(activity: HomeActivity): Float {
            // The page's items are loaded off the main thread, which then hands them back.
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
            repeat(40) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.clock)?.let { return it.textSize }
                Thread.sleep(50)
            }
            return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.clock).textSize
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val large = clockSize(home)
        NavigateAction(get(LauncherContext::class.java), 5).onClick(home.window.decorView)
        // The style is read off the main thread, which then shows the sheet.
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        val small = texts(sheet).first { it.text.toString() == "Small" }
        generateSequence(small as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertEquals(ClockStyles.SMALL_STYLE, get<SharedPreferences>(SharedPreferences::class.java)
            .getInt("dralalio.launcher.key.CLOCK_STYLE", ClockStyles.DEFAULT_STYLE))
        val smallSize = clockSize(Robolectric.buildActivity(HomeActivity::class.java).setup().get())
        assertEquals(true, smallSize < large)
    }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The device's calendar: two events, an hour from now and three hours from now. */
    class Events : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            val cursor = MatrixCursor(projection)
            for ((i, title) in listOf("Standup", "Lunch").withIndex()) {
                val begin = START + (1 + 2 * i) * 3_600_000L
                cursor.addRow(projection!!.map {
                    when (it) {
                        "event_id" -> i + 1
                        "title" -> title
                        "begin" -> begin
                        "end" -> begin + 3_600_000L
                        "allDay" -> 0
                        else -> "Personal"
                    }
                })
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun theAgendaListsTheCalendarsEventsAndOpensTheCalendarAtOne() {
        Robolectric.setupContentProvider(Events::class.java, "com.android.calendar")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR)
        get<SharedPreferences>(SharedPreferences::class.java).edit()
            .putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true).commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // A second passes; the apps, loaded off the main thread, reach the screen with the clock.
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val tile = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Standup", tile.findViewById<TextView>(R.id.agenda_event_title).text.toString())

        tile.findViewById<View>(R.id.agenda_container).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val rows = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ViewGroup>(R.id.calendar_event_container)
        assertEquals(2, rows.childCount)
        rows.getChildAt(1).performClick()
        assertEquals(CalendarPrefs.Companion.viewTimeIntent(START + 3 * 3_600_000L).data,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data)
    }

    private companion object {
        val START = System.currentTimeMillis()
    }
}
