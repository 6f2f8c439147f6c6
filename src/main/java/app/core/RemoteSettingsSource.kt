package app.core

import java.util.concurrent.ExecutionException

/**
 * The session settings from the remote settings server, kept in [store]: [updateSettings] fetches
 * them again once the stored answer's cache duration has passed; [readSettings] gives the stored
 * ones. [installations] is the Firebase installation the fetches are made for.
 */
class RemoteSettingsSource(
    private val installations: MarkerInterface,
    private val appInfo: SessionAppInfo,
    private val fetcher: SettingsFetcher,
    private val store: SessionConfigStore,
) {
    fun readSettings(): SessionConfigs = store.data

    suspend fun updateSettings() {
        val config = store.data.config
        val now = System.currentTimeMillis()
        if (config != null && now - config.fetchedAt < config.cacheDurationSeconds * 1000) {
            return
        }
        val answer = try {
            fetcher.fetch()
        } catch (e: ExecutionException) {
            // The server refused or can't be reached: the stored settings stay.
            ErrorReporter.logThrowable(e)
            return
        }
        val settings = answer.optJSONObject("app_quality")
        store.update(SessionConfigs(RemoteSessionConfig(
            settings?.takeIf { it.has("sampling_rate") }?.getDouble("sampling_rate"),
            settings?.optLong("cache_duration", DEFAULT_CACHE_SECONDS) ?: DEFAULT_CACHE_SECONDS, now)))
    }

    private companion object {
        /** How long an answer that names no cache duration is used: a day. */
        const val DEFAULT_CACHE_SECONDS = 24 * 60 * 60L
    }
}
