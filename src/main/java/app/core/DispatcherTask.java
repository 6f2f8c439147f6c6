package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Runs a suspend block (given as its one-argument form) in the coroutine it is started in; gives what the block gives. */
public final class DispatcherTask implements Function2<Object, Object, Object> {
    public final Function1Like block;
    public final DispatcherSet dispatchers;

    public DispatcherTask(Continuation completion, Function1Like block, DispatcherSet dispatchers) {
        this.block = block;
        this.dispatchers = dispatchers;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return block.invoke(completion);
    }
}
