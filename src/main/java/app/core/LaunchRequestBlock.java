/*
 * Runs a tile image loader's request as a coroutine body and passes the result to the loader's
 * callback only when it is a SuccessEvent; any other result is dropped. The result comes straight
 * from the request call, or, after a suspension, as the value the coroutine is resumed with in
 * case 1.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Coroutine body that runs a tile's image load and hands a successful result to its callback. */
public final class LaunchRequestBlock extends SuspendLambda implements SuspendFunction {
    public final TileImageLoader loader;
    public int label;

    public LaunchRequestBlock(TileImageLoader loader, Continuation continuation) {
        super(2, continuation);
        this.loader = loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchRequestBlock) create((Continuation) obj2, obj)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                label = 1;
                // The loader is passed as the request's first argument and this body as its
                // continuation.
                result = loader.request.invoke(loader, this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                result = obj;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Both cases reach this check, so it runs once whichever way the result arrived.
        if (result instanceof SuccessEvent) {
            loader.callback.onDrawableReady((SuccessEvent) result);
        }
        return UnitValue.unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new LaunchRequestBlock(loader, continuation);
    }
}
