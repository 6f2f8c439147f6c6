package core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx-coroutines' dispatcher for work off the main thread. */
public final class Dispatching {

    public static final CoroutineDispatcher background = Dispatchers.getIO();

    private Dispatching() {}
}
