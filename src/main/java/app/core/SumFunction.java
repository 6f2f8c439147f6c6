/*
 * Expression function taking at least one value, declared as firstValue followed by varargs, that
 * folds every argument into one BigDecimal and converts it back through the evaluation context.
 */
package app.core;

import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.functions.FunctionParameters;
import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;

@FunctionParameters({@FunctionParameter(name = "firstValue"), @FunctionParameter(isVarArg = true, name = "value")})
public class SumFunction extends AggregateExtreme {
    @Override
    public EvalResult evaluate(EvalContext evalContext, Token token, EvalResult... evalResultArr) {
        BigDecimal bigDecimal = null;
        for (EvalResult evalResult : evalResultArr) {
            // The accumulator starts at null, so the first argument meets null in reduceNode; the
            // flag is false for every argument.
            bigDecimal = reduceNode(bigDecimal, evalResult, false);
        }
        return evalContext.convertValue(bigDecimal);
    }
}
