/*
 * Static wrappers over java.time, each a single call, cast or type test. Together they let a
 * caller parse text, query its zone and local date, join them into a ZonedDateTime and turn that
 * into an Instant. The casting helpers throw ClassCastException on any other type.
 */
package app.core;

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
import java.time.temporal.TemporalQuery;

/**
 * Static wrappers around java.time calls.
 */
public abstract class TimeCompat {

    public static TemporalAccessor parse(CharSequence text, DateTimeFormatter formatter) {
        // Text that does not match the formatter's pattern throws DateTimeParseException.
        return formatter.parse(text);
    }

    public static <R> R query(TemporalAccessor temporal, TemporalQuery<R> query) {
        // With zoneQuery or localDateQuery the result is null when the parsed value holds no zone
        // or no date, so callers must check before casting.
        return temporal.query(query);
    }

    public static TemporalQuery<ZoneId> zoneQuery() {
        return TemporalQueries.zone();
    }

    public static TemporalQuery<LocalDate> localDateQuery() {
        return TemporalQueries.localDate();
    }

    /**
     * A null argument passes the cast and comes back as null.
     */
    public static ZoneId toZoneId(Object zone) {
        return (ZoneId) zone;
    }

    public static LocalDate toLocalDate(Object date) {
        return (LocalDate) date;
    }

    public static LocalTime toLocalTime(Object time) {
        return (LocalTime) time;
    }

    public static LocalDateTime startOfDay(LocalDate date) {
        // Gives midnight at the start of the date, with no zone.
        return date.atStartOfDay();
    }

    public static LocalTime localTimeOf(LocalDateTime dateTime) {
        return dateTime.toLocalTime();
    }

    public static ZonedDateTime zonedDateTimeOf(LocalDate date, LocalTime time, ZoneId zone) {
        // A local time that falls in a daylight-saving gap is moved forward by the gap's length,
        // so the result may differ from the time passed in.
        return ZonedDateTime.of(date, time, zone);
    }

    public static Instant toInstant(ZonedDateTime dateTime) {
        return dateTime.toInstant();
    }

    /** Throws DateTimeException when the temporal holds no instant. */
    public static Instant toInstant(TemporalAccessor temporal) {
        return Instant.from(temporal);
    }

    public static boolean isInstant(Object value) {
        return value instanceof Instant;
    }

    public static boolean isZonedDateTime(Object value) {
        return value instanceof ZonedDateTime;
    }

    public static boolean isOffsetDateTime(Object value) {
        return value instanceof OffsetDateTime;
    }
}
