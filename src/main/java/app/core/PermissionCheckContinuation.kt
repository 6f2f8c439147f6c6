/*
 * Suspends while the given preferences reload, and does nothing else.
 */
package app.core

suspend fun reloadPreferences(preferences: AppPreferences) {

    preferences.reload()

}
