package app.core;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.parser.Token;

/**
 * A calculator function: EvalEx's {@link AbstractFunction} (parameters from its
 * {@code @FunctionParameter} annotations), evaluated on {@link EvalResult} values.
 */
public abstract class ArgEvaluator extends AbstractFunction {

    public abstract EvalResult evaluate(EvalContext context, Token token, EvalResult... args) throws EvaluationException;

    @Override
    public final EvaluationValue evaluate(Expression expression, Token token, EvaluationValue... args) throws EvaluationException {
        return evaluate(new EvalContext(expression), token, EvalResult.wrap(args)).value;
    }
}
