package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * The switch of a {@link ToggleSettings} on a screen: the setting, the scope the screen runs its
 * work in, and {@link #unlock}, the suspend step run (with this state as receiver) when the user
 * turns the locked setting on.
 */
public final class TouchState {
    public final Object settings;
    public final CoroutineScope scope;
    public final SuspendFunction unlock;

    public TouchState(ToggleSettings settings, CoroutineScope scope, SuspendFunction unlock) {
        this.settings = settings;
        this.scope = scope;
        this.unlock = unlock;
    }
}
