package app.core;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Base of compiled Kotlin function references (the Kotlin runtime's FunctionReferenceImpl).
 */
public abstract class MethodReference extends FunctionReferenceImpl {
    public MethodReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
