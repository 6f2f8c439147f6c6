package app.core;

/**
 * Hyperbolic secant of one argument, computed as 1 / cosh(value).
 */
@Param(name = "value", nonZero = true)
public class SechFunction extends ArgEvaluator
{
    @Override
    public EvalResult evaluate(EvalContext context, EvalParams params, EvalResult... args)
    {
        return context.createResult(1.0 / Math.cosh(args[0].number().doubleValue()));
    }
}
