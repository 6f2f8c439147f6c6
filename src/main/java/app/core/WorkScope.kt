package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** The scope a work queue launches its drain jobs in (kotlinx's CoroutineScope). */
interface WorkScope : CoroutineScope {
    val context: CoroutineContext
        get() = coroutineContext
}
