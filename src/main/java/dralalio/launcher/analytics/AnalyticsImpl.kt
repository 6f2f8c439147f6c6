package dralalio.launcher.analytics

import app.core.EventLogger

/** The app's analytics as the retention check reports to it: each event goes to [logger]. */
class AnalyticsImpl(private val logger: EventLogger) {
    fun logEvent(name: String) = logger.logEvent(name, null)
}
