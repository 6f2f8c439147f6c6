/*
 * Suspend lambda that captures a repository holder and a ResolveScope and, when run, resolves that
 * scope through the holder's current repository.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class SuspendBinding extends SuspendLambda implements SuspendFunction {
    public final SuspendOwner $_repository;
    public final ResolveScope $scope;

    public SuspendBinding(SuspendOwner suspendOwner, ResolveScope contextOwner, Continuation continuation) {
        super(2, continuation);
        this.$_repository = suspendOwner;
        this.$scope = contextOwner;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        CoroutineScopeHandle coroutineScope = (CoroutineScopeHandle) receiver;
        // Builds a fresh copy bound to the given continuation and runs it at once with the unit
        // value; the coroutine scope receiver is not kept.
        return ((SuspendBinding) create((Continuation) continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failed Result; the repository is read from the holder at run
        // time, not at construction.
        ResultKt.throwOnFailure(obj);
        BaseRepository repository = (BaseRepository) this.$_repository.value;
        ResolveScope contextOwner = this.$scope;
        return ((DefinitionResolver) repository).resolve(contextOwner);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SuspendBinding(this.$_repository, this.$scope, continuation);
    }
}
