package app.core;

/**
 * Three states of a suspendable call: suspended, not yet decided, and resumed.
 */
public enum SuspendState {
    COROUTINE_SUSPENDED, UNDECIDED, RESUMED
}
