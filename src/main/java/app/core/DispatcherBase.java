package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

/** A coroutine dispatcher of the project's (kotlinx's CoroutineDispatcher). */
public abstract class DispatcherBase extends CoroutineDispatcher {

    /** This dispatcher with at most limit tasks running at once. */
    public abstract DispatcherBase withLimit(int limit);
}
