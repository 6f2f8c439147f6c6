package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx's IO dispatcher (Dispatchers.IO) under the name callers use. */
public final class IoDispatcherHolder {
    private IoDispatcherHolder() {}

    public static final CoroutineDispatcher dispatcher = Dispatchers.getIO();
}
