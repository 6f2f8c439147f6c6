package app.core

/**
 * Kotlin's Result helper (kotlin.ResultKt.throwOnFailure) under the name this package's Kotlin
 * suspend lambdas call it by; Kotlin code can't reach the runtime's own facade class.
 */
object ResultKt {
    /** Throws the exception a failed result holds; does nothing for a success. */
    @JvmStatic
    fun throwOnFailure(result: Result<Any?>) {
        result.getOrThrow()
    }

    /** Launches block (a suspend lambda given its scope) in anchor, without waiting for it. */
    @JvmStatic
    fun dispatch(anchor: kotlinx.coroutines.CoroutineScope, block: Function2<Any?, Any?, Any?>) {
        CoroutineLauncher.launch(anchor, null, block, 1)
    }
}
