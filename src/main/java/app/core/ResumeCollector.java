/*
 * Coroutine body that reads the current config from the state's source and, if it is enabled, asks
 * the state's writer to persist with true and 1024. invoke first creates a fresh copy bound to the
 * given continuation and runs it at once with a unit input. Each copy from create shares the same
 * CollectorState.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ResumeCollector extends SuspendLambda implements SuspendFunction {
    public final CollectorState state;

    public ResumeCollector(CollectorState pluginResourceInjector, Continuation continuation) {
        super(2, continuation);
        this.state = pluginResourceInjector;
    }

    @Override // app.core.SuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((ResumeCollector) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override // app.core.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // If the resumed result carries a failure, it is rethrown here before any config is read.
        ResultKt.throwOnFailure(obj);
        if (((ConfigSource) this.state.source).getConfig().enabled) {
            ((SettingsWriter) this.state.writer).persist(true, 1024L);
        }
        return UnitValue.INSTANCE;
    }

    @Override // app.core.SuspendLambda
    public final Continuation create(Continuation continuation, Object obj) {
        return new ResumeCollector(this.state, continuation);
    }
}
