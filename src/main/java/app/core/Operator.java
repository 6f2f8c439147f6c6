/*
 * Subclasses carry an OperatorSpec or OperatorInfo annotation, and the constructor copies
 * precedence, associativity and laziness from it once. EvalEx calls the final evaluate with its
 * own values. That method wraps the expression and the operands, hands them to the subclass's
 * abstract evaluate, and unwraps the value of the result. Every operator reports itself as infix
 * only.
 */
package app.core;

import com.ezylang.evalex.operators.OperatorAnnotationNotFoundException;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.operators.OperatorIfc;
import com.ezylang.evalex.parser.Token;

/**
 * An infix operator of the calculator, described by its {@link OperatorSpec} or
 * {@link OperatorInfo} annotation and evaluated on {@link EvalResult} values.
 */
public abstract class Operator implements OperatorIfc {
    private final int precedence;
    private final boolean leftAssociative;
    private final boolean operandsLazy;

    /** Reads the operator's {@link OperatorSpec}, or else its {@link OperatorInfo}. */
    protected Operator() {
        OperatorSpec spec = getClass().getAnnotation(OperatorSpec.class);
        OperatorInfo info = getClass().getAnnotation(OperatorInfo.class);
        // When a class carries both annotations, OperatorSpec wins and OperatorInfo is ignored.
        if (spec != null) {
            precedence = spec.precedence();
            leftAssociative = spec.leftAssociative();
            operandsLazy = spec.operandsLazy();
        } else if (info != null) {
            precedence = info.precedence();
            leftAssociative = info.leftAssociative();
            // OperatorInfo has no laziness setting, so operators described by it always get their
            // operands already evaluated.
            operandsLazy = false;
        } else {
            // A subclass with neither annotation fails as soon as it is constructed, not when it
            // is first evaluated.
            throw new OperatorAnnotationNotFoundException(getClass().getName());
        }
    }

    public abstract EvalResult evaluate(EvalContext context, Token token, EvalResult... operands) throws EvaluationException;

    @Override
    public final EvaluationValue evaluate(Expression expression, Token token, EvaluationValue... operands) throws EvaluationException {
        // This bridge is the only link between EvalEx's types and the calculator's own types.
        return evaluate(new EvalContext(expression), token, EvalResult.wrap(operands)).value;
    }

    @Override
    public int getPrecedence() {
        return precedence;
    }

    @Override
    public int getPrecedence(ExpressionConfiguration configuration) {
        // The configuration is ignored, so precedence comes only from the annotation.
        return getPrecedence();
    }

    @Override
    public boolean isLeftAssociative() {
        return leftAssociative;
    }

    @Override
    public boolean isOperandLazy() {
        return operandsLazy;
    }

    /**
     * The three answers below are fixed. Prefix and postfix forms cannot be declared, whatever the
     * annotation says.
     */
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
