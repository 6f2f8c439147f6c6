package app.core

/** The item model as its stored items change: [bindWidget] runs a block of database work on it. */
interface DbModelSource : ModelSource {
    /**
     * Runs [block] with the model off the main thread, under the model's lock, and returns what
     * it returns; [operationId] names the operation.
     */
    suspend fun <T> bindWidget(operationId: Int, block: Function1<Any?, Any?>): T
}
