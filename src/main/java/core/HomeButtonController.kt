package core

/** HomeActivity's name for [app.core.GestureSettings], its Home and Back button handling. */
typealias HomeButtonController = app.core.GestureSettings
