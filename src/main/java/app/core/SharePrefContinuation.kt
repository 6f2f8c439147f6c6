package app.core

private suspend fun sharePrefContinuation(owner: SharePreferenceHolder) {
    // The event is logged before the sharing UI is hidden.
    Analytics3.priorityMid(owner.context, "pref_share")
    owner.lazyViewModel.hideSharing()
}
