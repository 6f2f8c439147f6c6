package app.core

suspend fun observeBootstrap(it: DeepLinkHandler) {
    // Suspends until the bootstrapper start call returns.
    it.bootstrapper.start()
}
