package app.core;

import kotlin.coroutines.CoroutineContext;

/** Context keys that the emission check treats apart from the others. */
public final class SpecialKeys {
    /** The key of a coroutine's job (kotlinx's Job.Key): the root of its parent chain. */
    public static final CoroutineContext.Key<?> ROOT = kotlinx.coroutines.Job.Key;

    private SpecialKeys() {
    }
}
