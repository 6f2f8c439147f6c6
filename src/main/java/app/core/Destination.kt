package app.core

/** The places of the app a router opens. */
enum class Destination {
    SETTINGS,
    /** The screen of the notifications held back while batching is on. */
    NOTIFICATION_BATCH,
}
