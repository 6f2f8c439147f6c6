/*
 * Runs a refresh of a TileController's tiles as a two-argument coroutine body. invoke builds a
 * fresh task through create and starts it. invokeSuspend is a two-state machine: it calls
 * refreshTiles, and if that suspends, a later resume only checks the outcome.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Coroutine body launched by SwitchingProvider case 16: refreshes the controller's tiles. */
public final class TileRefreshTask extends SuspendLambda implements SuspendFunction {
    public final TileController controller;
    public int label;

    public TileRefreshTask(TileController controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke runs a new copy, so label starts at 0 per launch; the scope argument is not
        // kept.
        return ((TileRefreshTask) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resume after suspension lands in case 1 instead of
                // refreshing again.
                label = 1;
                if (controller.refreshTiles(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A refresh that failed while suspended is rethrown here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new TileRefreshTask(controller, continuation);
    }
}
