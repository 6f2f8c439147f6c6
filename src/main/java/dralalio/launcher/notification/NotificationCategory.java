package dralalio.launcher.notification;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The category a posted notification declares ({@code Notification.category}). {@link #getAsString}
 * is the platform's category string and {@link #getAsInt} the number stored in the database;
 * NONE stands for no category or one this list does not know.
 */
public enum NotificationCategory {
    NONE("", 0),
    ALARM("alarm", 1),
    CALL("call", 2),
    EMAIL("email", 3),
    ERROR("err", 4),
    EVENT("event", 5),
    LOCATION_SHARING("location_sharing", 6),
    MESSAGE("msg", 7),
    MISSED_CALL("missed_call", 8),
    NAVIGATION("navigation", 9),
    PROGRESS("progress", 10),
    PROMO("promo", 11),
    RECOMMENDATION("recommendation", 12),
    REMINDER("reminder", 13),
    SERVICE("service", 14),
    SOCIAL("social", 15),
    STATUS("status", 16),
    STOPWATCH("stopwatch", 17),
    SYSTEM("sys", 18),
    TRANSPORT("transport", 19),
    WORKOUT("workout", 20);

    private static final List<NotificationCategory> ENTRIES =
            Collections.unmodifiableList(Arrays.asList(values()));

    private final String asString;
    private final int asInt;

    NotificationCategory(String asString, int asInt) {
        this.asString = asString;
        this.asInt = asInt;
    }

    /** All categories in declaration order (Kotlin's {@code entries}). */
    public static List<NotificationCategory> getEntries() {
        return ENTRIES;
    }

    public final String getAsString() {
        return asString;
    }

    public final int getAsInt() {
        return asInt;
    }
}
