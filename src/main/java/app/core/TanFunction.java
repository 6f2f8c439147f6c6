/*
 * An expression function with one parameter named value, read as degrees: it converts the value to
 * radians and returns its tangent, so 45 gives about 1.0.
 */
package app.core;

import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.functions.FunctionParameter;

@FunctionParameter(name = "value")
public class TanFunction extends ArgEvaluator {
  public TanFunction() {
    
  }
  
  @Override
  public EvalResult evaluate(EvalContext ctx, Token params, EvalResult... args) {
    return ctx.convertDoubleValue(Math.tan((Math.toRadians(args[0].getNumberValue().doubleValue()))));
  }
}
