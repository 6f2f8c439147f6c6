package app.core;

import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.CoroutineScope;

/**
 * The survey configuration of the launcher; its actions run in its own scope, not in the scope
 * of the view that started them.
 */
public class LauncherConfig {
    public final CoroutineScope scope;
    /** How many clicks the config's rows have had. */
    public final AtomicInteger clicks = new AtomicInteger();
    /** Runs the config's dispatched steps in its own scope. */
    public final ConfigDispatcher dispatcher;

    public LauncherConfig(CoroutineScope scope) {
        this.scope = scope;
        this.dispatcher = new ConfigDispatcher(scope, clicks);
    }

    /** A primary click on one of the config's rows: counted at once. */
    public void onPrimaryClick() {
        clicks.incrementAndGet();
    }
}
