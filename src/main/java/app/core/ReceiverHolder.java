package app.core;

import kotlin.coroutines.Continuation;

/**
 * What the text of an input dialog is submitted to; the submission runs in its scope
 * (TripleSwitchFunction case 0), so it outlives the dialog.
 */
public abstract class ReceiverHolder {
    public final CoroutineScope2 scope;

    protected ReceiverHolder(CoroutineScope2 scope) {
        this.scope = scope;
    }

    /**
     * Checks and stores text for key; the result is Boolean.TRUE when it was taken (a suspend
     * function: may return COROUTINE_SUSPENDED).
     */
    public abstract Object submit(String text, String key, Continuation continuation);
}
