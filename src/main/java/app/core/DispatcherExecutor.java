package app.core;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The {@link BackgroundExecutor}: runs each task on its coroutine dispatcher, as kotlinx's
 * {@code CoroutineDispatcher.asExecutor()} does.
 */
public final class DispatcherExecutor implements BackgroundExecutor, Executor {
    public final CoroutineDispatcher dispatcher;

    public DispatcherExecutor(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void execute(Runnable task) {
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, task);
    }
}
