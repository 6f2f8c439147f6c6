/*
 * Coroutine body that gets all entries from the host resolver's store, puts them in a mutable list
 * and returns that list shuffled; invoke builds a fresh instance through create and runs it at
 * once.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import java.util.Collections;
import java.util.List;

public final class ShuffleSuspendLambda extends SuspendLambda implements SuspendFunction {
    public final PaletteHost filterHolder;

    public ShuffleSuspendLambda(PaletteHost filterHolder, final Continuation continuation) {
        super(2, continuation);
        this.filterHolder = filterHolder;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call gets its own instance bound to the given continuation, then starts it with the
        // unit value as the resumed result.
        return ((ShuffleSuspendLambda) this.create((Continuation) continuation, (CoroutineScope2) scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        final List items2 = CollectionUtils2.toMutableList(((DefinitionResolver) this.filterHolder.getResolver()).getStore().getAll());
        Collections.shuffle(items2);
        return items2;
    }

    @Override
    public final Continuation create(final Continuation completion, final Object value) {
        return new ShuffleSuspendLambda(this.filterHolder, completion);
    }
}
