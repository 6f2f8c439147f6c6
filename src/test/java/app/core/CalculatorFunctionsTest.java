/*
 * Evaluates EvalEx expressions configured with an extra arc-sine function and a replacement "^"
 * operator. It also checks the date converter against a fixed time zone.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.config.ExpressionConfiguration;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorFunctionsTest {
    private final ExpressionConfiguration config = ExpressionConfiguration.defaultConfiguration()
            .withAdditionalFunctions(Map.entry("ASINR", new ArcSineFunction()))
            .withAdditionalOperators(Map.entry("^", new PowerOperator()));

    @Test
    public void arcSineRejectsValuesAboveOne() throws Exception {
        // asin(1) is π/2; 1.5 lies outside arcsine's domain of −1 to 1, so evaluation must throw.
        assertEquals(Math.PI / 2, new Expression("ASINR(1.00)", config).evaluate().getNumberValue().doubleValue(), 1e-9);
        assertThrows(EvaluationException.class, () -> new Expression("ASINR(1.5)", config).evaluate());
    }

    @Test
    public void powerTakesNegativeFractionalExponents() throws Exception {
        // 2^-1.5 = 1/(2·√2) ≈ 0.35355; the zero exponent must give exactly 1, hence the zero
        // tolerance.
        assertEquals(0.35355, new Expression("2^-1.5", config).evaluate().getNumberValue().doubleValue(), 1e-5);
        assertEquals(1.0, new Expression("7^0", config).evaluate().getNumberValue().doubleValue(), 0.0);
    }

    @Test
    public void datesWithoutTimeStartAtMidnightInTheExpressionZone() {
        // Only the zone is set, so converted date-only values follow Berlin's offset rather than
        // the machine's.
        ExpressionConfiguration berlin = ExpressionConfiguration.builder().zoneId(ZoneId.of("Europe/Berlin")).build();
        EvalContext context = new EvalContext(new Expression("1", berlin));
        DateTimeConverter converter = new DateTimeConverter();

        // Local midnight in Berlin falls at 23:00 UTC the day before under winter time (UTC+1) and
        // at 22:00 UTC under summer time (UTC+2), which is what the two expected instants show.
        assertEquals(Instant.parse("2024-03-09T23:00:00Z"),
                converter.convert(LocalDate.of(2024, 3, 10), context).getDateTimeValue());
        assertEquals(Instant.parse("2024-07-09T22:00:00Z"),
                converter.parseWithAnyFormat("2024-07-10", ZoneId.of("Europe/Berlin"), List.of(DateTimeFormatter.ISO_LOCAL_DATE)));
    }
}
