/*
 * Finds a location, fetches and stores weather for it, then replaces a loading animation in a
 * header with the result text. The constructor holds the settings, and each update call runs as
 * one suspend sequence: location first, then a weather fetch on the IO dispatcher, then timed fade
 * animations. The sequence ends with onNoLocation after a pause.
 */
package app.core

import android.view.View
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.util.SwitchCaseException
import dralalio.launcher.weather.location.ExpectedNoLocationException
import dralalio.launcher.weather.location.NoLocationException
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.common.api.ResolvableApiException
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class WeatherHeaderUpdater(
        private val fromCache: Boolean,
        private val loaderState: LoaderState,
        private val locationReference: WeakReference<AlertDialogFragment>,
        private val uiBinder: AlertDialogFragment,
        private val reload: Boolean
) {

    suspend fun update(presenter: HeaderPresenter, view: View) {
        presenter.controller.start()

        val animationView = view.findViewById<LottieAnimationView>(R.id.animation_view)
        val headerView = view.findViewById<TextView>(R.id.header_text_view)

        presenter.apply {
            val location = try {
                // Cached mode goes through requestLocation with the weak dialog reference;
                // otherwise the locator is asked directly.
                if (fromCache) {
                    loaderState.locator.requestLocation(locationReference)
                } else {
                    // With LocationFlags.enabled false, the exception is thrown before the locator
                    // is asked.
                    if (!LocationFlags.enabled) throw SwitchCaseException(false)
                    loaderState.locator.location()
                }
            } catch (error: ExpectedNoLocationException) {
                // Only a resolvable cause ends update early; other expected failures leave
                // location null, so the header shows the no-location text.
                if (error.cause is ResolvableApiException) {
                    return onNoLocation()
                } else {
                    null
                }
            } catch (error: NoLocationException) {
                // This returns report's result and skips every animation below.
                return loaderState.errorHandler.report(
                        error,
                        context.getString(R.string.error_no_location)
                )
            }
            val headerText = if (location != null) {
                // The weather is fetched off the main thread
                val weather = withContext(Dispatchers.IO) { loaderState.fetcher.fetch(location) }
                loaderState.weatherStore.save(weather, reload)

                // A formatted address takes precedence; the weather summary is the fallback.
                weather.address?.let { TitleFormatter.format(it) } ?: weather.summary()
            } else {
                context.getString(R.string.error_no_location)
            }
            // The fade-out is awaited, so the text is set only after the animation view is hidden.
            delay(600)
            animationView.animate()
                    .alpha(0f)
                    .setInterpolator(Interpolators.DECELERATE)
                    .setDuration(250)
                    .awaitEnd()
            animationView.visibility = View.GONE
            animationView.cancelAnimation()
            headerView.text = headerText
            // The gradient depends on whether a location was found.
            uiBinder.gradientSink.applyGradient(headerView, location != null)
            headerView.animate()
                    .alpha(1f)
                    .setInterpolator(Interpolators.SLOW_OUT_LINEAR_IN)
                    .setDuration(300)
                    .awaitEnd()
            delay(2_000)
            // Every path that reaches here calls onNoLocation, including a successful fetch.
            onNoLocation()
        }
    }
}
