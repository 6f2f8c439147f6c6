package app.core

import dralalio.launcher.util.SwitchCaseException

/**
 * Completion handlers that read a FilterHolder; id picks which. 3: the work queue's scope
 * completed, so its callback is told and the channel is closed with the same cause. Items still
 * in the channel can be received; new ones are refused.
 */
class CloseHandler(
    @JvmField val callback: ClosedCallback,
    @JvmField val id: Int,
    @JvmField val holder: FilterHolder
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (id) {
            3 -> {
                callback.onClosed(cause)
                (holder.tertiaryValue as ItemChannel).close(cause)
            }
            else -> throw SwitchCaseException(id)
        }
    }
}
