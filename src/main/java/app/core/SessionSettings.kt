/*
 * Holds session settings and resolves the sampling rate from the extras bundle first, then from
 * the remote repository. The init block builds both stores, and fetchSettings refreshes the
 * repository.
 */
package app.core

import android.os.Bundle

class SessionSettings(
  appContext: AppContextHolder,
  loader: ImageLoader,
  otherLoader: ImageLoader,
  marker: MarkerInterface,
  ) {

  val dataStore: IndexTable
  val repository: RemoteSettingsSource

  suspend fun fetchSettings() {
    repository.updateSettings()
  }

  /**
   * Only rates within 0.0 to 1.0 are used; for example, a bundle value of 1.5 falls through to the
   * repository, and if that is null too, 1.0 is returned.
   */
  fun getSamplingRate(): Double {
    // The cast fails if extras is not a Bundle.
    val rate1 = (dataStore.extras as Bundle)
      .takeIf { it.containsKey("firebase_sessions_sampling_rate") }
      ?.getDouble("firebase_sessions_sampling_rate")
    if (rate1 != null && rate1 in 0.0..1.0) {
      return rate1
    } else {
      val rate2 = repository.readSettings().config?.samplingRate
      return if (rate2 != null && rate2 in 0.0..1.0) rate2 else 1.0
    }
  }

  companion object {
    /**
     * One delegate in the companion object, shared by every instance.
     */
    private val DEFAULT_DATA_STORE: DataStoreDelegate = StringUtils.createDataStore(DataStoreNames.SETTINGS, SessionConfigsSerializer(SettingsDefaults.INITIAL))
  }

  init {
    // Called before any field is assigned.
    appContext.checkState()
    val appInfo = AppInfoProvider.getAppInfo(appContext)
    val context = appContext.applicationContext
    dataStore = IndexTable(context)
    repository = RemoteSettingsSource(
      marker,
      appInfo,
      SettingsFetcher(
        appInfo,
        16,
        loader,
      ),
      DEFAULT_DATA_STORE.getValue(context),
    )
  }
}
