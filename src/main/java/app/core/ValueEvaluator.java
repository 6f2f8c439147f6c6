/*
 * Function with one parameter, value, whose string form is parsed as a number and converted by the
 * context.
 */
package app.core;

import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.functions.FunctionParameter;

@FunctionParameter(
   name = "value"
)
public class ValueEvaluator extends ArgEvaluator {
   @Override
   public EvalResult evaluate(EvalContext context, Token token, EvalResult... args) {
      return context.convertValue(NumberUtils.parse(args[0].getStringValue()));
   }
}
