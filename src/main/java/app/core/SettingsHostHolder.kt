package app.core

/** What opens the app's destinations for a coroutine that has no activity of its own. */
class SettingsHostHolder(@JvmField val service: SettingsRouter)
