/*
 * Expression function that returns the hyperbolic secant, 1/cosh(x), of its single numeric
 * argument; for example, 0 gives 1.
 */
package app.core;

import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.functions.FunctionParameter;

@FunctionParameter(name = "value")
public class SechFunction extends ArgEvaluator
{
    @Override
    public EvalResult evaluate(EvalContext context, Token params, EvalResult... args)
    {
        return context.convertDoubleValue(1.0 / Math.cosh(args[0].getNumberValue().doubleValue()));
    }
}
