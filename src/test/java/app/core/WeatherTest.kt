package app.core

import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.google.android.material.textfield.TextInputLayout
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import weatherserver.WeatherServer

/**
 * The weather on the home page: with the weather on (and the pro features unlocked) and no
 * location, the header asks for one; the location field refuses a latitude out of range and takes
 * a right one, and the page then shows the server's current weather and forecast for it; with the
 * server stopped the error tile shows, and a tap on it once the server is back shows the forecast.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherTest {
    private fun settle(seconds: Int) = repeat(seconds * 10) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** A finger's tap on the view, which the nearest clickable view around it takes. */
    private fun tap(view: View) {
        var target = view
        while (!target.isClickable) target = target.parent as View
        target.performClick()
    }

    @Test
    fun theHomePageShowsTheForecastOfTheLocationTypedAndRetriesAfterAnError() {
        val folder = Files.createTempDirectory("weather").toFile()
        File(folder, "43.08,-79.07.json").writeText("""{"current":{"dt":1700020800,"temp":21.4,
            "weather":[{"id":800,"description":"clear sky","icon":"01d"}]},
            "hourly":[{"dt":1700003600,"temp":20.6,"feels_like":19.2,"weather":[{"id":500,"description":"light rain","icon":"10d"}],"pop":0.6}],
            "daily":[{"dt":1700020000,"temp":{"day":20,"min":12,"max":23,"night":14,"eve":18,"morn":13},
            "weather":[{"id":803,"description":"broken clouds","icon":"04d"}],"pop":0.4}]}""")
        var server = WeatherServer(folder, 0).apply { start() }
        val port = server.port()
        // The test's own call: Play reports the pro purchase as paid.
        (get<PurchaseRouter>(PurchaseRouter::class.java) as BillingClientHolder).purchases.value = listOf(Purchase("{\"purchaseState\":0}", ""))
        get<SharedPreferences>(SharedPreferences::class.java).edit()
            .putString(WeatherFetcher.URL_KEY, "http://127.0.0.1:$port/forecast?lat=%s&lon=%s")
            .putBoolean(WeatherScope.ENABLED_KEY, true).commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle(4)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val noLocation = activity.getString(R.string.error_no_location)
        assertTrue(texts(list).toString(), texts(list).contains(noLocation))

        // The location field: a latitude out of range is refused, a right one taken.
        tap(find(list, noLocation)!!)
        settle(1)
        val field = ShadowDialog.getLatestDialog().window!!.decorView
        val groups = listOf(R.id.text_input_view_group_1, R.id.text_input_view_group_2).map { field.findViewById<View>(it) }
        val (latitude, longitude) = groups.map { it.findViewById<EditText>(R.id.edit_text) }
        latitude.setText("95")
        longitude.setText("-79.07")
        assertNotNull(groups[0].findViewById<TextInputLayout>(R.id.edit_text_input_layout).error)
        assertNull(CoordinateSettings(get(SharedPreferences::class.java)).load())
        latitude.setText("43.08")
        assertNull(groups[0].findViewById<TextInputLayout>(R.id.edit_text_input_layout).error)
        find(field, activity.getString(R.string.button_okay))!!.performClick()
        settle(5)
        assertTrue(texts(list).toString(), texts(list).contains("21° • clear sky"))
        // At 23:00 there the sun is down: the clear sky shows its night icon.
        assertEquals(R.drawable.ic_weather_clear_night, shadowOf(list.findViewById<ImageView>(R.id.weather_icon).drawable).createdFromResId)
        assertTrue(texts(list).toString(), texts(list).contains("21° (19°) 60% • light rain"))
        assertTrue(texts(list).toString(), texts(list).contains("23° / 12° 40% • broken clouds"))

        // The server stopped: looked up again, the weather fails into the error tile.
        server.stop()
        tap(find(list, "21° • clear sky")!!)
        settle(1)
        find(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.button_okay))!!.performClick()
        settle(5)
        val error = activity.getString(R.string.weather_error_retry)
        assertEquals(listOf(error), texts(list).filter { it.contains("°") || it == error })

        // Back again, a tap on the error tile shows the forecast.
        server = WeatherServer(folder, port).apply { start() }
        tap(find(list, error)!!)
        settle(5)
        assertTrue(texts(list).toString(), texts(list).contains("23° / 12° 40% • broken clouds"))
        server.stop()
    }
}
