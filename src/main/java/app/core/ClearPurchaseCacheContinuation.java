/*
 * Coroutine body that empties the holder's in-memory cache. invoke builds a fresh instance through
 * create, bound to the given continuation, and runs it at once with a unit argument. invokeSuspend
 * then clears both the entries and the keys collections and completes with unit.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class ClearPurchaseCacheContinuation extends SuspendLambda implements SuspendFunction {
    public final CacheHolder cacheHolder;

    public ClearPurchaseCacheContinuation(CacheHolder cacheHolder, Continuation continuation) {
        super(2, continuation);
        this.cacheHolder = cacheHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearPurchaseCacheContinuation) create((Continuation) obj2, (CoroutineScope2) obj)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resumption result before the cache is touched.
        ResultKt.throwOnFailure(obj);
        MemoryCache memoryCache = this.cacheHolder.memoryCache;
        memoryCache.entries.clear();
        memoryCache.keys.clear();
        return UnitValue.unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ClearPurchaseCacheContinuation(this.cacheHolder, continuation);
    }
}
