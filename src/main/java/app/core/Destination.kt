package app.core

/** The places of the app a router opens. */
enum class Destination {
    SETTINGS,
}
