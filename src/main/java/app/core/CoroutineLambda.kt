package app.core

/**
 * Returns a suspend lambda that ignores its own argument and calls [del] with [arg],
 * returning whatever [del] returns.
 */
internal fun coroutineLambda(
    del: suspend (Any?) -> Any?,
    arg: Any?
): suspend (TaskScope) -> Any? = { del(arg) }
