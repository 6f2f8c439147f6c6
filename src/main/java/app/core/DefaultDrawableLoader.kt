package app.core

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Loads the icons of the launcher's items in [context] (an icon pack's colours are taken from them). */
class DefaultDrawableLoader(@JvmField val context: Context) {
    /**
     * The icon drawable of [item] (its [BaseIconLoader.loadDrawable], kept in the item's drawable
     * cache, when [cached]; else a fresh [BaseIconLoader.loadIcon]); [continuation] resumes with it
     * when the load suspends.
     */
    fun queryItem(item: BaseIconLoader, cached: Boolean, continuation: Continuation<Any?>): Any? {
        val load: suspend () -> Any? = { if (cached) item.loadDrawable(context) else item.loadIcon(context, false) }
        return load.startCoroutineUninterceptedOrReturn(continuation)
    }
}
