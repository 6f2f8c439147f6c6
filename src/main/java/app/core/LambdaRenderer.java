package app.core;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

/**
 * Text of a function object, as Kotlin's Reflection renders lambdas.
 */
public final class LambdaRenderer {
    private LambdaRenderer() {
    }

    public static String render(FunctionBase<?> function) {
        return Reflection.renderLambdaToString(function);
    }
}
