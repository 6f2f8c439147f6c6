package app.core

/** A coroutine dispatcher backed by a thread pool (kotlinx.coroutines' CoroutineDispatcher). */
typealias SchedulerDispatcher = kotlinx.coroutines.CoroutineDispatcher
