package app.core

/** A hot stream of events that never completes (kotlinx.coroutines' SharedFlow). */
typealias EventStream = kotlinx.coroutines.flow.SharedFlow<Any?>
