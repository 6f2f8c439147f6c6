package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * The owner of a refresh that others wait on: [refreshing] is true while its refresh runs. Owners
 * can be chained ([next]), a refresh waiting on the ones before it.
 */
class PendingOwner(@JvmField val next: PendingOwner?) {
    @JvmField val refreshing = MutableStateFlow(false)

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
