package app.core;

import java.math.BigDecimal;

@FunctionSignature({@Arg(name = "firstValue"), @Arg(isVarArg = true, name = "value")})
public class SumFunction extends AggregateExtreme {
    @Override
    public EvalResult evaluate(EvalContext evalContext, Token token, EvalResult... evalResultArr) {
        BigDecimal bigDecimal = null;
        for (EvalResult evalResult : evalResultArr) {
            // False is passed to reduceNode as its flag for this fold.
            bigDecimal = reduceNode(bigDecimal, evalResult, false);
        }
        return evalContext.toResult(bigDecimal);
    }
}
