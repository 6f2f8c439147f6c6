package app.core;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/**
 * A settings controller: its coroutines (such as the delayed refresh after a font change) run in
 * its own scope, so they outlive the dialog action that launched them.
 */
public class Controller implements CoroutineScope {
    private final CoroutineContext coroutineContext;

    public Controller(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }
}
