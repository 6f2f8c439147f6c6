package app.core

/** Morning mode as the dependency graph hands it out; the "morning-mode" deep link starts it. */
interface Bootstrapper {

    /** Starts morning mode; returns when its start has been handled. */
    suspend fun start()
}
