/*
 * Adds no behaviour; only passes the parent context to BaseCoroutine.
 */
package app.core;

public final class ScopedCoroutine extends BaseCoroutine {
    public ScopedCoroutine(ParentContext parentContext) {
        super(parentContext);
    }
}
