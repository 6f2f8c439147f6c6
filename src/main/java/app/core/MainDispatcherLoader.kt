package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** Where the main-thread dispatcher is had (kotlinx.coroutines' Dispatchers.Main). */
object MainDispatcherLoader {
    @JvmField
    val DISPATCHER: MainCoroutineDispatcher = Dispatchers.Main
}
