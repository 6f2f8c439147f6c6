/*
 * Lets an expression evaluator compute arcsine: the single value argument is checked against the
 * range -1 to 1, and in-range input is converted to double, passed to Math.asin and returned in
 * radians through the context's double conversion.
 */
package app.core;

import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.EvaluationException;

import java.math.BigDecimal;

@FunctionParameter(name = "value")
public class ArcSineFunction extends ArgEvaluator {
   private static final BigDecimal MINUS_ONE = BigDecimal.valueOf(-1L);

   public ArcSineFunction() {
   }

   @Override
   public EvalResult evaluate(EvalContext context, Token params, EvalResult... args) throws EvaluationException {
      BigDecimal value = args[0].getNumberValue();
      // Both bounds are inclusive, so exactly 1 or -1 pass, while 1.0001 is rejected with an error
      // tied to the call's token.
      if(value.compareTo(BigDecimal.ONE) > 0) {
         throw new EvaluationException(params, "Illegal asinr(x) for x > 1: x = " + value);
      } else if(value.compareTo(MINUS_ONE) < 0) {
         throw new EvaluationException(params, "Illegal asinr(x) for x < -1: x = " + value);
      } else {
         return context.convertDoubleValue(Math.asin(args[0].getNumberValue().doubleValue()));
      }
   }
}
