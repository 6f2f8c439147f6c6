package app.core

/** Does the work of one named job of a [WorkSpec]: true when it is done. */
fun interface WorkerHandler {
    suspend fun run(name: String, attempt: Int): Boolean
}
