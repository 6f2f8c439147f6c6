package app.core;

import kotlin.coroutines.CoroutineContext;

/** The coroutine context a coroutine is started in: its parent's job and dispatcher. */
public interface ParentContext extends CoroutineContext {
}
