package app.core

/** Where the result of an asynchronous call is delivered: a value, or a FailureResult. */
fun interface ResultSink {
    fun complete(result: Any?)
}
