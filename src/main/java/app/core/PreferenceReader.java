package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * Coroutine body of {@link SettingsStore#loadPreferences}: reads the whole preference file, which
 * blocks until it is loaded from disk, and returns its values.
 */
public final class PreferenceReader extends SuspendLambda implements SuspendFunction {
    public final SettingsStore store;

    public PreferenceReader(SettingsStore store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PreferenceReader) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return this.store.preferences.getAll();
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new PreferenceReader(this.store, continuation);
    }
}
