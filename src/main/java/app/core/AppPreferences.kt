package app.core

/** The preferences the app's screens read, loaded again from storage by reload. */
interface AppPreferences {

    suspend fun reload()
}
