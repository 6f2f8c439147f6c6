package app.core;

import okio.Path;

/** Results of the class-path file system's entry filter, boxed as its Function1 returns them. */
public final class Values {

    private Values() {
    }

    /** Whether the jar entry at {@code path} is kept (see {@link SharedState#keepPath}). */
    public static Boolean wrap(Path path) {
        return SharedStates.current.keepPath(path);
    }
}
