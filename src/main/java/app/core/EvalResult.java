/*
 * Wraps EvalEx evaluation values so calculator code reads their type and contents through one
 * class. Each accessor forwards to the held value, while wrap and getArrayValue rewrap incoming
 * and nested values. New wrappers are made on every call and are never cached.
 */
package app.core;

import com.ezylang.evalex.data.EvaluationValue;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/**
 * A value of the calculator's expressions: EvalEx's {@link EvaluationValue}, which is final, held
 * here with the members the functions and operators read.
 */
public final class EvalResult {
    public final EvaluationValue value;

    public EvalResult(EvaluationValue value) {
        this.value = value;
    }

    /** Wraps each of the values EvalEx hands to a function or operator. */
    public static EvalResult[] wrap(EvaluationValue... values) {
        // The output array has the input's length and order; an empty varargs call gives an empty
        // array.
        EvalResult[] results = new EvalResult[values.length];
        for (int i = 0; i < values.length; i++) {
            results[i] = new EvalResult(values[i]);
        }
        return results;
    }

    /**
     * Builds a date-time result straight from an Instant, for functions that produce times.
     */
    public static EvalResult dateTimeValue(Instant instant) {
        return new EvalResult(EvaluationValue.dateTimeValue(instant));
    }

    public boolean isNumberValue() {
        return value.isNumberValue();
    }

    public BigDecimal getNumberValue() {
        return value.getNumberValue();
    }

    public String getStringValue() {
        return value.getStringValue();
    }

    public boolean isDateTimeValue() {
        return value.isDateTimeValue();
    }

    public Instant getDateTimeValue() {
        return value.getDateTimeValue();
    }

    public boolean isDurationValue() {
        return value.isDurationValue();
    }

    public Duration getDurationValue() {
        return value.getDurationValue();
    }

    public boolean isArrayValue() {
        return value.isArrayValue();
    }

    /**
     * Builds a new list on each call, wrapping each element in order, so changes to the returned
     * list don't reach the held array value.
     */
    public List<EvalResult> getArrayValue() {
        List<EvalResult> items = new ArrayList<>();
        for (EvaluationValue item : value.getArrayValue()) {
            items.add(new EvalResult(item));
        }
        return items;
    }
}
