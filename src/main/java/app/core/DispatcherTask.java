package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Runs a suspend block (given as its one-argument form) in the coroutine it is started in; gives what the block gives.
 * Of kind 1, it is a step of a survey config's dispatcher.
 */
public final class DispatcherTask implements Function2<Object, Object, Object> {
    public final Function1Like block;
    public final DispatcherSet dispatchers;
    /** The survey config's dispatcher whose step this is (kind 1), or null. */
    public final ConfigDispatcher owner;
    public final int kind;

    public DispatcherTask(Continuation completion, Function1Like block, DispatcherSet dispatchers) {
        this.block = block;
        this.dispatchers = dispatchers;
        this.owner = null;
        this.kind = 0;
    }

    /** A step of owner: kind 1 counts a click on its config. */
    public DispatcherTask(ConfigDispatcher owner, int kind) {
        this.block = null;
        this.dispatchers = null;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        if (kind == 1) {
            owner.clicks.incrementAndGet();
            return UnitValue.INSTANCE;
        }
        return block.invoke(completion);
    }
}
