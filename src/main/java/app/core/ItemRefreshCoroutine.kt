package app.core

import kotlinx.coroutines.CoroutineScope

class ItemRefreshCoroutine(private val repository: Coroutine):
        suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(repository) {
            // The block is built with 25 and the same repository that supplies the service.
            service.fetch(ItemRefreshBlock(25, repository))
        }
    }
}

/** The sheet block that ItemRefreshCoroutine shows: kind 25 of ActionDispatcher2 is the Anycons explanation. */
typealias ItemRefreshBlock = ActionDispatcher2

/** The host the feature sheets are shown on: the app's action host. */
val Coroutine.service: ActionHost
    get() = org.koin.java.KoinJavaComponent.get(ActionHost::class.java)
