package app.core

import android.content.Context
import android.content.SharedPreferences
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import core.LazyFactory
import dralalio.launcher.R
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint
import dralalio.launcher.backend.weather.model.WeatherCondition
import dralalio.launcher.util.SwitchCaseException
import dralalio.launcher.util.exception.ServerConnectionException
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The weather on the home page, shown while WEATHER_ENABLED is on and the pro features are
 * unlocked: its header (the current temperature and condition, which [WeatherHeaderUpdater] looks
 * up), the forecast rows of the next hours and days, or the error tile when the weather could not
 * be had. It is the store of what was fetched and the handler of location errors; [listeners] are
 * told when what it shows changes.
 */
class WeatherScope(
    @JvmField val context: Context,
    @JvmField val preferences: SharedPreferences,
    @JvmField val pro: ConfigSource,
) {
    @JvmField val settings = CoordinateSettings(preferences)
    @JvmField val loaderState = LoaderState(WeatherLocatorImpl(context, settings), WeatherFetcher(context, preferences), this, this)
    @JvmField val listeners = ArrayList<Runnable>()

    /** The weather fetched last; null until one is. */
    @JvmField var report: WeatherReport? = null
    /** The last lookup failed: the error tile shows until a retry. */
    @JvmField var failed = false
    /** The last lookup found no location: the header asks for one. */
    @JvmField var noLocation = false
    private var updating: Job? = null

    fun isOn(): Boolean = preferences.getBoolean(ENABLED_KEY, false) && pro.config.enabled

    /** The home page's weather items (none while the weather is off). */
    fun items(): List<ListItemBase> {
        LocationFlags.enabled = isOn()
        if (!LocationFlags.enabled) return emptyList()
        if (failed) return listOf(WeatherErrorItem(IdCounter.nextId(ERROR), this))
        val items = ArrayList<ListItemBase>()
        items.add(WeatherHeaderItem(IdCounter.nextId(HEADER), this, report, noLocation))
        val forecast = report?.forecast ?: return items
        for ((index, point) in forecast.hourly.take(HOURS).withIndex()) {
            point as HourlyWeatherDataPoint
            val condition = (point.conditions.firstOrNull() as WeatherCondition?)?.let { report!!.atSun(it, point.dt) }
            val temperature = LazyFactory.create(3, HourlyWeatherSupplier(point, 0))
            val felt = LazyFactory.create(3, HourlyWeatherSupplier(point, 1))
            val text = StringBuilder().append(temperature.getValue())
            if (felt.getValue() != temperature.getValue()) text.append(" (").append(felt.getValue()).append(')')
            WeatherIcons.formatPrecipitation(point.precipitation, false)?.let { text.append(' ').append(it) }
            condition?.description?.takeIf { it.isNotEmpty() }?.let { text.append(" • ").append(it) }
            items.add(ForecastItem(IdCounter.nextId(HOUR + index), DateFormat.getTimeFormat(context).format(Date(point.dt * 1000)),
                    condition?.let(WeatherIcons::iconResource) ?: 0, text))
        }
        for ((index, point) in forecast.daily.withIndex()) {
            point as DailyWeatherDataPoint
            val condition = point.conditions.firstOrNull() as WeatherCondition?
            items.add(ForecastItem(IdCounter.nextId(DAY + index), android.text.format.DateFormat.format("EEE", point.dt * 1000),
                    condition?.let(WeatherIcons::iconResource) ?: 0, WeatherIcons.buildDescription(point, false)))
        }
        return items
    }

    /** The header's text for the weather: the place's address, else the current temperature and condition. */
    fun headerText(weather: WeatherReport): CharSequence = weather.address?.let { TitleFormatter.format(it) } ?: weather.summary()

    /**
     * Looks the weather up into the header's view (one lookup at a time): the location typed in the
     * location field, else the device's last known one. An unreachable server ends in the error tile.
     */
    fun update(activity: ActivityContext, view: View) {
        if (updating?.isActive == true) return
        val dialog = AlertDialogFragment(activity)
        val presenter = HeaderPresenter(activity, view.findViewById<LottieAnimationView>(R.id.animation_view), this)
        val fromCache = !loaderState.locator.isConfigured()
        updating = activity.lifecycleScope.launch {
            try {
                WeatherHeaderUpdater(fromCache, loaderState, WeakReference(dialog), dialog, false).update(presenter, view)
            } catch (error: ServerConnectionException) {
                report(error, context.getString(R.string.weather_error_retry))
            } catch (off: SwitchCaseException) {
                // the weather was switched off while it was looked up
            }
        }
    }

    /** Keeps the weather fetched; with reload the home page shows it at once. */
    fun save(weather: WeatherReport, reload: Boolean) {
        report = weather
        failed = false
        noLocation = false
        if (reload) changed()
    }

    /** A lookup failed: the home page shows the error tile. */
    fun report(error: Throwable, message: String) {
        Log.w(TAG, message, error)
        failed = true
        changed()
    }

    /** The header's part is over: the forecast follows it, or the header asks for a location. */
    fun headerDone() {
        noLocation = report == null
        changed()
    }

    /** Looks the weather up again (the error tile's retry, a new location). */
    fun reload() {
        updating?.cancel()
        failed = false
        noLocation = false
        report = null
        changed()
    }

    /**
     * The location field: the latitude and longitude of the weather's location, which the field's
     * check takes only within their ranges; OK looks the weather up for it.
     */
    fun showLocationField(activity: ActivityContext) {
        val dialog = DialogHost(activity)
        dialog.setTitle(activity.getText(R.string.weather_location))
        val typed = FloatParam()
        val format = NumberFormat.getInstance() as DecimalFormat
        format.maximumFractionDigits = 4
        format.isGroupingUsed = false
        val field = CoordinateFieldAction(format, settings.load(), settings, format, typed, 1)
        dialog.setContent(R.layout.dialog_content_coordinates) { view -> field.invoke(dialog, view) }
        dialog.addButton(activity.getText(R.string.button_okay), { _: Any?, _: Any? ->
            (typed.value as CoordinateValue?)?.let {
                settings.save(it)
                reload()
            }
        }, EventItem.POSITIVE)
        dialog.show(activity)
    }

    fun changed() = listeners.forEach { it.run() }

    companion object {
        const val ENABLED_KEY = "dralalio.launcher.key.WEATHER_ENABLED"
        private const val TAG = "WeatherScope"
        private const val HOURS = 3
        private const val HEADER = "weather header"
        private const val ERROR = "weather error"
        private const val HOUR = "weather hour "
        private const val DAY = "weather day "
    }
}
