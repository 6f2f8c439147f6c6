package app.core

import core.CoroutineTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/** Loads the purchase data for [view] (ClickHandler's kind 7). */
class DataLoadContinuation(
    private val view: PurchaseUnlockedView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        loadData(view)
    }
}

suspend fun loadData(it: PurchaseUnlockedView) {
    // The billing holder is the app's purchase router (the view's own view model is its palette).
    val vm =
        KoinJavaComponent.get<PurchaseRouter>(PurchaseRouter::class.java) as BillingClientHolder

    // The cast throws if the purchase router is not a BillingClientHolder.
    vm.load(it.activity)
}
