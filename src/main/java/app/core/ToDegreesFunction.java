package app.core;

/**
 * The function is registered under "radians" but converts its argument from radians to degrees.
 */
@FunctionInfo(name = "radians")
public class ToDegreesFunction extends ArgEvaluator {
    @Override
    public EvalResult apply(EvalContext context, EvalParams params, EvalResult... args) {
        // Only the first argument is read; an empty args array throws.
        final double radians = args[0].asNumber().doubleValue();
        return context.fromDouble(Math.toDegrees(radians));
    }
}
