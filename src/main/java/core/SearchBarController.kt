package core

/** HomeActivity's name for the search toolbar over the tile list. */
typealias SearchBarController = app.core.SearchToolbar
