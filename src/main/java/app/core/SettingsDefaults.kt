package app.core

/** The session settings before any were fetched or stored. */
object SettingsDefaults {
    @JvmField
    val INITIAL = SessionConfigs(null)
}
