/*
 * EvalEx function with one parameter, radians, that converts it to degrees. For example, pi gives
 * 180.
 */
package app.core;

import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.functions.FunctionParameter;

@FunctionParameter(name = "radians")
public class ToDegreesFunction extends ArgEvaluator {
    @Override
    public EvalResult evaluate(EvalContext context, Token params, EvalResult... args) {
        final double radians = args[0].getNumberValue().doubleValue();
        // The result goes back through the context's double conversion, so it follows the
        // expression's number settings.
        return context.convertDoubleValue(Math.toDegrees(radians));
    }
}
