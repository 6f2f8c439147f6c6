package app.core;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A compiled Kotlin reference to a three-argument method bound to its receiver (a row's tap:
 * the row, its payload and the view); calling it calls that method on the receiver.
 */
public final class ClickFunctionReference extends FunctionReferenceImpl implements Function3 {
    public ClickFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        return FunctionReference.callBound(getBoundReceiver(), getName(), first, second, third);
    }
}
