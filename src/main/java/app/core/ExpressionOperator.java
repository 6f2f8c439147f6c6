/*
 * Contract for expression operators built on EvalEx tokens. evaluate combines operand results
 * within a context and may throw EvaluationException. The other methods report precedence,
 * associativity, and whether the operator is variadic, a function or a constant.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.parser.Token;

public interface ExpressionOperator
{
	int MAX_DEPTH = 30;
	int MAX_OPERANDS = 80;
	int PRECEDENCE_DEFAULT = 7;
	int PRECEDENCE_UNARY = 10;
	int PRECEDENCE_ADDITIVE = 30;
	/**
	 * A higher number binds tighter: power (60) over multiplicative (40) over additive (30) over
	 * comparison (20).
	 */
	int PRECEDENCE_MULTIPLICATIVE = 40;
	int PRECEDENCE_POWER = 60;
	int ARITY_BINARY = 2;
	int PRECEDENCE_COMPARISON = 20;

	public EvalResult evaluate(EvalContext context, Token params, EvalResult... operands) throws EvaluationException;
	public int comparePrecedence(OperatorInfo token);
	public boolean isLeftAssociative();
	public boolean isRightAssociative();
	public int getPrecedence();
	public boolean isVariadic();
	public boolean isFunction();
	public boolean isConstant();

	/**
	 * Where the operator sits relative to its operands.
	 */
	public enum OperatorPosition
	{
		PREFIX_OPERATOR, POSTFIX_OPERATOR, INFIX_OPERATOR
	}
}
