package app.core;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.config.ExpressionConfiguration;

import java.time.ZoneId;

/**
 * The expression a calculator function or operator is evaluated in: EvalEx's {@link Expression},
 * whose conversions are given back as {@link EvalResult}.
 */
public final class EvalContext {
    public final Expression expression;

    public EvalContext(Expression expression) {
        this.expression = expression;
    }

    public EvalResult convertValue(Object value) {
        return new EvalResult(expression.convertValue(value));
    }

    public EvalResult convertDoubleValue(double value) {
        return new EvalResult(expression.convertDoubleValue(value));
    }

    public ExpressionConfiguration getConfiguration() {
        return expression.getConfiguration();
    }

    public ZoneId getZoneId() {
        return expression.getConfiguration().getZoneId();
    }
}
