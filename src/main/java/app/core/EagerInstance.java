package app.core;

/**
 * A definition registered in a {@link ModuleNode} that has one instance (Koin's single instance
 * factory): the definition it makes the instance from.
 */
public class EagerInstance {
    public final ListHolder holder;
    public final int flags;

    public EagerInstance(ListHolder holder) {
        this(holder, 0);
    }

    public EagerInstance(ListHolder holder, int flags) {
        this.holder = holder;
        this.flags = flags;
    }
}
