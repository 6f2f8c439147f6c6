package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * The survey configuration of the launcher; its actions run in its own scope, not in the scope
 * of the view that started them.
 */
public class LauncherConfig {
    public final CoroutineScope scope;

    public LauncherConfig(CoroutineScope scope) {
        this.scope = scope;
    }
}
