package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The loading job of a screen node ([BaseLauncherNode.restartLoadingJob]): loads the node's rows
 * and, when the node is on screen, shows them.
 */
class NodeLoadBlock(private val node: BaseLauncherNode) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val body: suspend CoroutineScope.() -> Unit = {
        val loaded = node.loadItems()
        node.children = if (loaded is ListHeadNode<*>) loaded.items else loaded as List<*>
        if (node.isSelected) {
            node.host.submitItems(node.children, false)
        }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}
