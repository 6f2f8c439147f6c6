package app.core

import kotlinx.coroutines.CoroutineScope

/** The coroutine scope a [SuspendBinding] runs in (kotlinx's CoroutineScope). */
interface CoroutineScopeHandle : CoroutineScope
