/*
 * Logs a pref_share analytics event, then hides sharing in the view model.
 */
package app.core

private suspend fun sharePrefContinuation(owner: SharePreferenceHolder) {
    Analytics3.logEvent(owner.context, "pref_share")
    owner.lazyViewModel.hideSharing()
}
