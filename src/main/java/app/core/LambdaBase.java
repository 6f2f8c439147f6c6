package app.core;

import kotlin.jvm.internal.Lambda;

/**
 * Base of compiled Kotlin lambda classes (the Kotlin runtime's Lambda); the int is the arity.
 */
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
