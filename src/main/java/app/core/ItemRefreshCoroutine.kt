package app.core

import kotlinx.coroutines.CoroutineScope

class ItemRefreshCoroutine(private val repository: Coroutine):
        suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(repository) {
            // The block is built with 25 and the same repository that supplies the service.
            service.fetch(ItemRefreshBlock(25, repository))
        }
    }
}
