package app.core

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

/** Runs handler once the job completes (kotlinx's invokeOnCompletion). */
fun Job.onCompletion(handler: (Throwable?) -> Unit): DisposableHandle = invokeOnCompletion(handler)
