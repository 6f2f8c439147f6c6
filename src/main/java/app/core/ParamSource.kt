package app.core

/** Where a shader's uniform values come from: [load] puts them into a batch. */
fun interface ParamSource {
    suspend fun load(batch: ParamBatch)
}
