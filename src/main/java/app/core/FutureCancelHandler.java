package app.core;

import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Cancellation handler of a coroutine awaiting a future: cancelling the coroutine cancels the
 * future (without interrupting it). source and kind are kept as the caller passes them.
 */
public final class FutureCancelHandler implements Function1<Throwable, Unit> {
    public final TimeSource source;
    public final int kind;
    public final Future future;

    public FutureCancelHandler(TimeSource source, int kind, Future future) {
        this.source = source;
        this.kind = kind;
        this.future = future;
    }

    @Override
    public final Unit invoke(Throwable cause) {
        this.future.cancel(false);
        return Unit.INSTANCE;
    }
}
