package app.core

suspend fun loadData(it: PurchaseUnlockedView) {
    val vm =
        it.viewModel as BillingClientHolder

    // The cast throws if the view model is not a BillingClientHolder.
    vm.load(it.activity)
}
