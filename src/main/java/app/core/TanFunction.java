package app.core;

@EvalName(name = "value")
public class TanFunction extends ArgEvaluator {
  public TanFunction() {
    
  }
  
  @Override
  public EvalResult call(EvalContext ctx, EvalParams params, EvalResult... args) {
    // The argument is taken in degrees, so 45 yields about 1.0.
    return ctx.fromDouble(Math.tan((Math.toRadians(args[0].getNumber().doubleValue()))));
  }
}
