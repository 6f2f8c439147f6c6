package app.core;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * A reference to a function of owner by its name and signature (Kotlin's function reference), run
 * as a suspend function of the context; kind 2: {@link SuspendConversions#suspendConversion1} with
 * the function it holds.
 */
public final class LambdaReference implements SuspendFunction {
    public final int kind;
    public final Function1 function;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int arity;

    public LambdaReference(int kind, Function1 function, Class owner, String name, String signature, int flags, int arity) {
        this.kind = kind;
        this.function = function;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.arity = arity;
    }

    @Override
    public Object invoke(Object context, Object continuation) {
        if (kind != 2) {
            throw new IllegalArgumentException("kind " + kind);
        }
        return SuspendConversions.suspendConversion1(function, (Context) context, (Continuation) continuation);
    }
}
