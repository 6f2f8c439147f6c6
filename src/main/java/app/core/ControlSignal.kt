package app.core

/** A result that ends the running block early (a break, continue or return) for its caller to act on. */
open class ControlSignal : ScriptValue()
