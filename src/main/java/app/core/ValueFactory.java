package app.core;

/**
 * A value made on demand: implementors build it in create(), and invoke (Kotlin's Function0)
 * hands that call on, so a ValueFactory can be given wherever a lazy initializer is taken.
 */
public interface ValueFactory extends PendingValue3 {
    Object create();

    @Override
    default Object invoke() {
        return create();
    }
}
