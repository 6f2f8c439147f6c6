package app.core;

import kotlin.jvm.internal.FunctionBase;

/**
 * Kotlin's FunctionBase, whose arity is the int code given to the identity.
 */
public interface IdentifiedContract extends FunctionBase<Object> {
    int getCode();

    @Override
    default int getArity() {
        return getCode();
    }
}
