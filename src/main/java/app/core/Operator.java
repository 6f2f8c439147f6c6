package app.core;

import com.ezylang.evalex.operators.OperatorAnnotationNotFoundException;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.operators.OperatorIfc;
import com.ezylang.evalex.parser.Token;

/**
 * An infix operator of the calculator, described by its {@link OperatorSpec} annotation and
 * evaluated on {@link EvalResult} values.
 */
public abstract class Operator implements OperatorIfc {
    private final OperatorSpec spec;

    protected Operator() {
        spec = getClass().getAnnotation(OperatorSpec.class);
        if (spec == null) {
            throw new OperatorAnnotationNotFoundException(getClass().getName());
        }
    }

    public abstract EvalResult evaluate(EvalContext context, Token token, EvalResult... operands) throws EvaluationException;

    @Override
    public final EvaluationValue evaluate(Expression expression, Token token, EvaluationValue... operands) throws EvaluationException {
        return evaluate(new EvalContext(expression), token, EvalResult.wrap(operands)).value;
    }

    @Override
    public int getPrecedence() {
        return spec.precedence();
    }

    @Override
    public int getPrecedence(ExpressionConfiguration configuration) {
        return getPrecedence();
    }

    @Override
    public boolean isLeftAssociative() {
        return spec.leftAssociative();
    }

    @Override
    public boolean isOperandLazy() {
        return spec.operandsLazy();
    }

    @Override
    public boolean isPrefix() {
        return false;
    }

    @Override
    public boolean isPostfix() {
        return false;
    }

    @Override
    public boolean isInfix() {
        return true;
    }
}
