package app.core

/** The callback of an asynchronous call: target is the [ResultSink] its result goes to. */
class CallCallback(@JvmField val target: Any)
