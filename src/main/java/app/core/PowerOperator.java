/*
 * Evaluates the power operator, right-associative with its precedence taken from the
 * configuration: both operands must be numbers, or an unsupported-type error is thrown, and the
 * result comes from powRoot under the configured MathContext.
 */
package app.core;

import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.EvaluationException;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

@OperatorInfo(
   leftAssociative = false,
   precedence = 40
)
public class PowerOperator extends Operator {
   @Override
   public EvalResult evaluate(EvalContext evalContext, Token token, EvalResult... operands) throws EvaluationException {
      EvalResult left = operands[0];
      EvalResult right = operands[1];
      if (left.isNumberValue() && right.isNumberValue()) {
         MathContext context = evalContext.getConfiguration().getMathContext();
         return evalContext.convertValue(powRoot(left.getNumberValue(), right.getNumberValue(), context));
      } else {
         throw EvaluationException.ofUnsupportedDataTypeInOperation(token);
      }
   }

   /**
    * Splits the absolute exponent into whole and fractional parts: the whole part uses BigDecimal
    * pow, the fractional part goes through double Math.pow, and for a negative exponent the
    * product is inverted. For 2^-1.5 that is 2 × 1.414… ≈ 2.828, inverted to about 0.3536. A zero
    * exponent gives 1.
    */
   private static BigDecimal powRoot(BigDecimal val, BigDecimal exp, MathContext mc) {
      int sign = exp.signum();
      exp = exp.multiply(new BigDecimal(sign));
      BigDecimal decimal = exp.remainder(BigDecimal.ONE);
      BigDecimal intVal = exp.subtract(decimal);
      int integerPart = intVal.intValueExact();
      BigDecimal power = val.pow(integerPart, mc);
      BigDecimal result = power.multiply(BigDecimal.valueOf(Math.pow(val.doubleValue(), decimal.doubleValue())), mc);
      if (sign == -1) {
         result = BigDecimal.ONE.divide(result, mc.getPrecision(), RoundingMode.HALF_UP);
      }

      return result;
   }

   @Override
   public int getPrecedence(ExpressionConfiguration config) {
      return config.getPowerOfPrecedence();
   }
}
