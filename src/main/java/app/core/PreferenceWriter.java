package app.core;

import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * Coroutine body of {@link SettingsStore#savePreferences}: commits the preference file, so that
 * changes saved with apply() are on disk when it returns; the result tells whether the write
 * succeeded.
 */
public final class PreferenceWriter extends SuspendLambda implements SuspendFunction {
    public final SettingsStore store;

    public PreferenceWriter(SettingsStore store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    /** Stores a boolean preference (written in the background). */
    public static void setPreference(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PreferenceWriter) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Boolean.valueOf(this.store.preferences.edit().commit());
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new PreferenceWriter(this.store, continuation);
    }
}
