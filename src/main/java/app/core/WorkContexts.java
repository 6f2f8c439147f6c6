package app.core;

import kotlinx.coroutines.Dispatchers;

/** The work contexts of the app (kotlinx's Dispatchers). */
public final class WorkContexts {
    private static final WorkContext BACKGROUND = new WorkContext(Dispatchers.getDefault());

    private WorkContexts() {
    }

    /**
     * The context for background work: kotlinx's Default dispatcher, as the app's other "background"
     * dispatchers are.
     */
    public static WorkContext background() {
        return BACKGROUND;
    }
}
