package app.core;

import kotlin.coroutines.CoroutineContext;

/** The job a card's launch makes (kotlinx's launched coroutine), which a new bind cancels. */
public class LaunchedJob extends AbstractJob {
    public LaunchedJob(CoroutineContext parentContext, boolean active) {
        super(parentContext, active);
    }
}
