package app.core;

import android.content.Context;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.parser.ParseException;

import java.math.BigDecimal;
import java.util.Map;

/**
 * The search's calculator: EvalEx's expressions, configured with the calculator's own functions
 * and operators in place of EvalEx's of the same name (SumFunction keeps the largest value, so it
 * is MAX). As the search's NameResolver it maps a typed query to the value it works out to.
 */
public final class Calculator implements NameResolver {
    public final Context context;
    public final ExpressionConfiguration configuration;

    public Calculator(Context context) {
        this.context = context;
        this.configuration = ExpressionConfiguration.defaultConfiguration()
                .withAdditionalFunctions(
                        Map.entry("MAX", new SumFunction()),
                        Map.entry("TAN", new TanFunction()),
                        Map.entry("ASINR", new ArcSineFunction()),
                        Map.entry("ATANH", new ArcTanhFunction()),
                        Map.entry("SECH", new SechFunction()),
                        Map.entry("DEG", new ToDegreesFunction()))
                .withAdditionalOperators(
                        Map.entry("-", new SubtractOperator()),
                        Map.entry("^", new PowerOperator()));
    }

    /** Evaluates the input as one expression. */
    public EvaluationValue evaluate(String input) throws EvaluationException, ParseException {
        return new Expression(input, configuration).evaluate();
    }

    /**
     * The query's value as the search shows it (14, not 14.0); null when the query is no complete
     * expression (such as "2*(" or a plain word), or is only a number.
     */
    @Override
    public String resolveName(String query) {
        try {
            EvaluationValue value = evaluate(query);
            if (!value.isNumberValue()) {
                return null;
            }
            BigDecimal number = value.getNumberValue().stripTrailingZeros();
            String text = number.scale() < 0 ? number.setScale(0).toPlainString() : number.toPlainString();
            return text.equals(query.trim()) ? null : text;
        } catch (EvaluationException | ParseException | RuntimeException e) {
            return null;
        }
    }
}
