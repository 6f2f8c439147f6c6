package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * The owner of a refresh that others wait on: [refreshing] is true while its refresh runs. Owners
 * can be chained ([next]), a refresh waiting on the ones before it.
 */
class PendingOwner(@JvmField val next: PendingOwner?) {
    @JvmField val refreshing = MutableStateFlow(false)
    /** Localized badge labels, by key (see [LocaleUtils.beginFetch]). */
    @JvmField val badges = HashMap<String, String>()
    /** The owner that reports of this refresh go to; null for any. */
    @JvmField var reportTarget: PendingOwner? = null
    /** Set when a refresh is only to be marked as running, with no loader built. */
    @JvmField var flag = false
    lateinit var settings: RefreshSettings

    companion object {
        /**
         * Waits until [owner]'s refresh, and then that of each owner after it, is no longer
         * running. Its saved state is a [PendingObject].
         */
        @JvmStatic
        suspend fun process(owner: PendingOwner) {
            var current: PendingOwner? = owner
            while (current != null) {
                current.refreshing.first { !it }
                current = current.next
            }
        }
    }
}
