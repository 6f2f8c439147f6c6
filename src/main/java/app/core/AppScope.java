package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The app-wide coroutine scope the dependency module hands out: it lives as long as the process,
 * and one failed child does not cancel the others (a supervisor job on the default dispatcher).
 */
public final class AppScope implements CoroutineScopeHolder {
    private final CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault());

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
