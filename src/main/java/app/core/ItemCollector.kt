package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The collection ToastActionItem.render runs on the default context, over the item's key, its
 * callback, click continuation, scope, comment stream and message source. What it collects is not
 * in the code this program holds (nothing calls render, its inputs are bare interfaces), so it
 * keeps its arguments and does nothing more.
 */
class ItemCollector(
    @JvmField val key: LazyDbAccessor?,
    @JvmField val callback: Callback?,
    @JvmField val click: ClickContinuation,
    @JvmField val scope: CoroutineScopeHolder?,
    @JvmField val dispatcher: CommentStream?,
    @JvmField val source: MessageSource?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
