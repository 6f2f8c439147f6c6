package app.core

/**
 * A job that may run only when its check allows it; its dependencies carry what it waits on.
 */
interface Host {
    val dependencies: Any

    suspend fun check(): Boolean

    suspend fun perform()
}
