package core

/** HomeActivity's name for the home tile grid. */
typealias TileGridController = app.core.GridHolder
