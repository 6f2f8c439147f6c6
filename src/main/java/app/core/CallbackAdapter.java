package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument lambdas of several call sites, told apart by kind. Kind 10: the free text survey
 * question's input, given the text after each change, keeps it in the FloatParam its caller
 * reads the answer back from. Kind 1: a state's update, which the target (a one-argument
 * callback) makes of the state's value.
 */
public final class CallbackAdapter implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 1:
                return ((Function1<Object, Object>) target).invoke(value);
            case 10:
                ((FloatParam) target).value = value.toString();
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
