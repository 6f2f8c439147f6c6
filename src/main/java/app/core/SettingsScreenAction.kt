package app.core

/** An action a router carries to the settings screen, by its kind (no file shows what a kind does). */
class SettingsScreenAction(@JvmField val kind: Int)
