package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The update job of a list page ([UpdatableNode.startUpdateJob]): loads the page's rows and, when
 * the page is on screen, shows them.
 */
class UpdateBlock(
    private val node: UpdatableNode,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val body: suspend CoroutineScope.() -> Unit = {
        val loaded = node.loadItems() as LoadedItems<*>
        node.children = loaded.list as List<*>
        if (node.isSelected) {
            node.host.submitItems(node.children, false)
        }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}
