/*
 * An EvalEx function that takes one numeric argument and returns its inverse hyperbolic tangent,
 * rejecting inputs outside the open interval from -1 to 1.
 */
package app.core;

import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.EvaluationException;

@FunctionParameter(
  name = "value"
)
public class ArcTanhFunction extends ArgEvaluator {
   @Override
   public EvalResult evaluate(EvalContext evaluationContext, Token token, EvalResult... evalResultArray) throws EvaluationException {
      double d = evalResultArray[0].getNumberValue().doubleValue();
      // At 1 or -1 the ratio below divides by zero or takes the log of zero, so both ends are
      // rejected with an evaluation error.
      if (Math.abs(d) >= 1.0D) {
         throw new EvaluationException(token, "Absolute value must be less than 1");
      } else {
         // Uses 0.5·ln((1+d)/(1−d)); for d = 0.5 this is 0.5·ln(3) ≈ 0.5493.
         double d2 = Math.log((d + 1.0D) / (1.0D - d)) * 0.5D;
         return evaluationContext.convertDoubleValue(d2);
      }
   }
}
