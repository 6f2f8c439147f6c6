/*
 * Runs the wellbeing join prompt twice on a started home activity and checks the stored survey
 * rows after each round. Each step clicks a dialog button by its exact text, then idles so that
 * the store's background work and the main-looper callbacks finish before the next check. rows
 * reads the SurveyResponse table straight from the database, so the test checks what was stored,
 * not only what the dialogs showed.
 */
package app.core

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dralalio.launcher.savesystem.Database
import dralalio.launcher.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The wellbeing initiative's prompt: joining asks the phone satisfaction survey, whose answer is
 * stored in the SurveyResponse table; once answered, joining again asks it no more.
 */
@RunWith(RobolectricTestRunner::class)
class WellbeingSurveyTest {
    @Test
    fun anAnsweredSurveyIsStoredAndNotAskedAgain() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val initiative = get<WellbeingInitiativeScreen>(WellbeingInitiativeScreen::class.java)

        initiative.showJoinPrompt()
        idle()
        assertTrue(click(dialog(), "Count me in"))
        idle()
        assertTrue(texts(dialog()).toString(), texts(dialog()).contains("How satisfied are you with your phone use?"))
        assertTrue(click(dialog(), "Satisfied"))
        idle()
        assertEquals(listOf("PHONE_SATISFACTION|Satisfied"), rows())

        initiative.showJoinPrompt()
        idle()
        assertTrue(click(dialog(), "Count me in"))
        idle()
        // isShowing is checked because ShadowDialog keeps returning the latest dialog created,
        // even after it has been dismissed.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1, rows().size)
    }

    private fun rows(): List<String> {
        // Each row comes back as question_type|response_text, for example
        // PHONE_SATISFACTION|Satisfied, read until moveToNext returns false; use closes the cursor
        // afterwards.
        val db = get<Database>(Database::class.java).openHelper.readableDatabase
        return db.query("SELECT question_type, response_text FROM SurveyResponse").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) + "|" + c.getString(1) else null }.toList()
        }
    }

    /**
     * The latest dialog's decor view; the !! throws if no dialog has been created yet, which fails
     * the test.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    // The store reads and writes off the main thread; the sheets come back to it.
    private fun idle() = repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * This is true only when a TextView with exactly that text is found and the nearest view at or
     * above it that has a click listener handles performClick. any stops at the first such
     * TextView, and first throws if no ancestor has a listener.
     */
    private fun click(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text &&
                generateSequence(view as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), text) }
        else -> false
    }
}
