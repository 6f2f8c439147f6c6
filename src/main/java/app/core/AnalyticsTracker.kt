package app.core

/** The analytics events' logger as the wellbeing initiative's repository ([ShortcutRepo]) takes it. */
typealias AnalyticsTracker = AnalyticsLogger
