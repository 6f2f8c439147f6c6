package app.core

/** The main-thread coroutine dispatcher (kotlinx.coroutines' MainCoroutineDispatcher). */
typealias MainDispatcher = kotlinx.coroutines.MainCoroutineDispatcher
