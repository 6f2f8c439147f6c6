/*
 * Converts date and time values of several types into an Instant wrapped in an EvalResult, and
 * parses text into an Instant by trying formatters in order. convert picks a branch by the runtime
 * type of its input; only LocalDate and LocalDateTime need a zone, which comes from the
 * EvalContext. parseWithAnyFormat hands each formatter to parseWithFormatter, which fills in the
 * supplied zone and a start-of-day time when the text lacks them.
 */
package app.core;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQueries;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateTimeConverter implements ValueConverter {
    // Text without a zone is placed in the given zone, at the start of the day if it has no time either.
    private Instant parseWithFormatter(String s, ZoneId zoneId, DateTimeFormatter formatter) {
        final var parsed = TimeCompat.parse(s, formatter);

        // A null zone from the query means the text carried no zone or offset, so the caller's
        // zone must be applied before an Instant can be formed.
        if (TimeCompat.toZoneId(TimeCompat.query(parsed, TimeCompat.zoneQuery())) == null) {
            final var date = TimeCompat.toLocalDate(TimeCompat.query(parsed, TimeCompat.localDateQuery()));
            final var time = TimeCompat.toLocalTime(TimeCompat.query(parsed, TemporalQueries.localTime()));
            return TimeCompat.toInstant(TimeCompat.zonedDateTimeOf(
                    date, time != null ? time : TimeCompat.localTimeOf(TimeCompat.startOfDay(date)), zoneId));
        }

        return TimeCompat.toInstant(parsed);
    }

    @Override
    public boolean isSupported(Object o) {
        return TimeCompat.isInstant(o) || TimeCompat.isZonedDateTime(o) || TimeCompat.isOffsetDateTime(o) ||
               o instanceof LocalDate || o instanceof LocalDateTime || o instanceof Date || o instanceof Calendar;
    }

    public Instant parseWithAnyFormat(String s,ZoneId zoneId,List<DateTimeFormatter> formatters) {
        for (DateTimeFormatter formatter : formatters) {
            try {
                // The first formatter that parses wins, so list order decides the result when
                // several patterns match the same text.
                return parseWithFormatter(s, zoneId, formatter);
            } catch (DateTimeException ignored) {}
        }

        // Null comes back when the list is empty or every formatter threw DateTimeException.
        return null;
    }

    @Override
    public EvalResult convert(Object o, EvalContext data) {
        Instant instant;

        if (o instanceof Instant) {
            instant = (Instant)o;
        } else if (o instanceof ZonedDateTime) {
            instant = ((ZonedDateTime)o).toInstant();
        } else if (o instanceof OffsetDateTime) {
            instant = ((OffsetDateTime)o).toInstant();
        } else if (o instanceof LocalDate) {
            // Midnight is taken in the context zone; if midnight falls in a daylight-saving gap
            // there, atZone moves it forward by the gap length.
            instant = ((LocalDate)o).atStartOfDay().atZone(data.getZoneId()).toInstant();
        } else if (o instanceof LocalDateTime) {
            instant = ((LocalDateTime)o).atZone(data.getZoneId()).toInstant();
        } else if (o instanceof Date) {
            instant = ((Date)o).toInstant();
        } else if (o instanceof Calendar) {
            instant = ((Calendar)o).toInstant();
        } else {
            // Any other type, including null, falls through to the exception built by
            // unsupportedTypeError.
            throw unsupportedTypeError(o);
        }

        return EvalResult.dateTimeValue(instant);
    }

    @Override
    public final IllegalArgumentException unsupportedTypeError(Object o) {
        // Declared final so every subclass reports unsupported input through the same
        // ConversionErrors call.
        return ConversionErrors.unsupportedType(this, o);
    }
}
