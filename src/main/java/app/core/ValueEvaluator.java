package app.core;

@FunctionName(
   name = "value"
)
public class ValueEvaluator extends ArgEvaluator {
   @Override
   public EvalResult evaluate(EvalContext context, Token token, EvalResult... args) {
      // Reads only args[0]; called with no arguments this throws ArrayIndexOutOfBoundsException.
      return context.wrap(NumberUtils.parse(args[0].getValue()));
   }
}
