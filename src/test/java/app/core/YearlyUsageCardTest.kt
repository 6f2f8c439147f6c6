/*
 * Feeds synthetic usage events to UsageStatsManager's shadow, builds the yearly usage cards with a
 * hand-made YearlyUsageCardLoader, shows them through the navigator and checks the texts in the
 * home window. The order matters: the first-start dialog is dismissed first, then the events are
 * added, then the cards are built with runBlocking and shown. The looper is then idled so that the
 * card views exist before texts walks the window.
 */
package app.core

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The yearly usage card screen: the device's usage events of the school year give each app's
 * launches and time, the most launched first, under the year's total.
 */
@RunWith(RobolectricTestRunner::class)
class YearlyUsageCardTest {
    @Test
    fun theCardsShowTheLaunchesOfTheUsageEvents() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The first start's dialog is accepted first, so that it can't come over the cards later.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        controller.get().findViewById<View>(dralalio.launcher.R.id.button_positive).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        val stats = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        val now = System.currentTimeMillis()
        for (i in 0 until 3) {
            // There are three sessions, starting one, two and three hours ago, each resumed for
            // 600 000 ms (10 min), which gives 3 launches and 30 min.
            stats.addEvent("com.example.maps", now - 3_600_000L * (i + 1), UsageEvents.Event.ACTIVITY_RESUMED)
            stats.addEvent("com.example.maps", now - 3_600_000L * (i + 1) + 600_000L, UsageEvents.Event.ACTIVITY_PAUSED)
        }
        // The app was resumed a minute ago and never paused, which gives one launch and under a
        // minute of time, so the card expects 0 h 0 min.
        stats.addEvent("com.example.mail", now - 60_000L, UsageEvents.Event.ACTIVITY_RESUMED)
        // In front since before the year began: its time counts from the year's start.
        val start = with(YearUtils) { currentSchoolYear.yearRange().start }
        // The app is resumed 60 000 ms before the year's start and paused 2 700 000 ms (45 min)
        // after it. That counts 45 min and no launch, since the resume falls before the year.
        stats.addEvent("com.example.notes", start - 60_000L, UsageEvents.Event.ACTIVITY_RESUMED)
        stats.addEvent("com.example.notes", start + 2_700_000L, UsageEvents.Event.ACTIVITY_PAUSED)

        val loader = YearlyUsageCardLoader(get(CalculatorViewModel::class.java), get(CommandHandler::class.java),
                UsageEstimator(SchoolYearData(app)))
        get<ScreenNavigator>(ScreenNavigator::class.java).setCurrentScreen(loader)
        // buildUsageCards suspends, so runBlocking waits for it on the test thread before show
        // gets its result.
        loader.show(runBlocking { loader.buildUsageCards() })
        shadowOf(Looper.getMainLooper()).idle()

        val shown = texts(controller.get().window.decorView)
        val year = YearUtils.currentSchoolYear.toString()
        // The total is 30 + 0 + 45 = 75 min, shown as 1 h 15 min on a second line of the same
        // text.
        assertTrue(shown.toString(), shown.contains("Your phone use in $year\n1 h 15 min"))
        // The comparison of indexOf positions in the text list checks the order: maps with 3
        // launches comes before mail with 1.
        assertTrue(shown.toString(), shown.indexOf("com.example.maps: 3 launches, 0 h 30 min") <
                shown.indexOf("com.example.mail: 1 launch, 0 h 0 min"))
        assertTrue(shown.toString(), shown.contains("com.example.notes: 0 launches, 0 h 45 min"))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
