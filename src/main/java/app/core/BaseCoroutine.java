package app.core;

import kotlinx.coroutines.AbstractCoroutine;

/**
 * A coroutine of kotlinx (its {@code AbstractCoroutine}) started in a parent context: its job is
 * a child of the parent's job and it is active from the start.
 */
public abstract class BaseCoroutine extends AbstractCoroutine<Object> {

    public BaseCoroutine(ParentContext parentContext) {
        super(parentContext, true, true);
    }
}
