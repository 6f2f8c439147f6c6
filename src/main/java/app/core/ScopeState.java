package app.core;

/**
 * What the pinned-shortcut refresh ({@link WriteAction} case 1) works with: the scope provider
 * with the record mapper, the database, the profile manager and the shortcut builder.
 */
public final class ScopeState {
    public final Object target;
    public final Object store;
    public final Object myHandle;
    public final Object builder;

    public ScopeState(Object target, Object store, Object myHandle, Object builder) {
        this.target = target;
        this.store = store;
        this.myHandle = myHandle;
        this.builder = builder;
    }
}
