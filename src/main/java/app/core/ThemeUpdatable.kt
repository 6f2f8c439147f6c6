package app.core

/** A part of the app that rebuilds its theme when its theme source reports a change. */
interface ThemeUpdatable {

    suspend fun updateTheme()
}
