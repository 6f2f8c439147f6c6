package app.core;

import java.io.Serializable;

/**
 * A mutable holder for one value that a lambda or coroutine writes and its caller reads back
 * (the role of Kotlin's Ref.ObjectRef).
 */
public final class FloatParam implements Serializable {
    public Object value;
}
