/*
 * The EvalEx binary minus operator at precedence 20. It chooses its result from the types of the
 * two operands, tested in a fixed order. It handles number minus number, date-time minus
 * date-time, date-time minus duration, duration minus duration, and date-time minus a number of
 * milliseconds. Any other pairing raises an unsupported-type evaluation error. Any throwable is
 * rethrown unchanged through sneakyThrow, so evaluate does not have to declare
 * EvaluationException.
 */
package app.core;

import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.EvaluationException;

@OperatorSpec(
  precedence = 20
)
public class SubtractOperator extends Operator {
   @Override
   public EvalResult evaluate(EvalContext evaluationContext, Token token, EvalResult... evalResultArray) {
      try {
         EvalResult evalResult = evalResultArray[0];
         EvalResult evalResult2 = evalResultArray[1];
         // Subtracts with the configured MathContext, so the result is rounded to that precision;
         // for example, 5 − 3 gives 2.
         if (evalResult.isNumberValue() && evalResult2.isNumberValue()) {
            return evaluationContext.convertValue(evalResult.getNumberValue().subtract(evalResult2.getNumberValue(), evaluationContext.getConfiguration().getMathContext()));
         } else if (evalResult.isDateTimeValue() && evalResult2.isDateTimeValue()) {
            // Two date-times become the duration between their epoch milliseconds; for example,
            // 10:00:05 minus 10:00:00 gives a 5000 ms duration.
            return evaluationContext.convertValue(NumberUtils.durationOfMillis(NumberUtils.toEpochMillis(evalResult.getDateTimeValue()) - NumberUtils.toEpochMillis(evalResult2.getDateTimeValue())));
         } else if (evalResult.isDateTimeValue() && evalResult2.isDurationValue()) {
            return evaluationContext.convertValue(OperatorUtils.dateTimeMinus(evalResult.getDateTimeValue(), evalResult2.getDurationValue()));
         } else if (evalResult.isDurationValue() && evalResult2.isDurationValue()) {
            return evaluationContext.convertValue(OperatorUtils.durationMinus(evalResult.getDurationValue(), evalResult2.getDurationValue()));
         } else if (evalResult.isDateTimeValue() && evalResult2.isNumberValue()) {
            // The number counts as milliseconds, and longValue drops any fraction, so 1500.7
            // removes 1500 ms.
            return evaluationContext.convertValue(OperatorUtils.dateTimeMinus(evalResult.getDateTimeValue(), NumberUtils.durationOfMillis(evalResult2.getNumberValue().longValue())));
         } else {
            // Order matters: a number or duration minus a date-time falls through to this error.
            throw EvaluationException.ofUnsupportedDataTypeInOperation(token);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased and unchecked, so the original throwable is thrown as it is. The
      // RuntimeException return type lets callers write throw.
      throw (T) thrown;
   }
}
