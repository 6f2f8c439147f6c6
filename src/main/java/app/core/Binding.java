package app.core;

/**
 * A coroutine context element of the dispatcher kind (the one that runs the coroutine's steps);
 * {@code MigrationStep(16)} picks it out of a context's elements.
 */
public interface Binding extends BindingSource2 {
}
