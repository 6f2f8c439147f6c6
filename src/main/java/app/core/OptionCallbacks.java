package app.core;

/**
 * Options of the dependency module's definitions that bind no further type (TaskDispatcher kind 3
 * gives them to the feature flags, the search index and the notification center): each kind marks
 * its definition eager, so the instance is created when the module starts rather than on its first
 * lookup. The kinds are numbered apart from TaskDispatcher's.
 */
public final class OptionCallbacks implements Callback2 {
    public final int kind;

    public OptionCallbacks(int kind) {
        this.kind = kind;
    }

    /** arg is the {@link Definition} being configured. */
    @Override
    public Object invoke(Object arg) {
        ((Definition) arg).eager = true;
        return UnitValue.INSTANCE;
    }
}
