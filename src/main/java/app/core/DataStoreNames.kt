package app.core

/** The files of the app's stores (in the files folder's "datastore" folder). */
object DataStoreNames {
    const val SETTINGS = "session_settings.json"
}
