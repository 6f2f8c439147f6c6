package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Source of stable list-item ids. {@link #counter} and {@link #nextId} are one counter, so ids
 * drawn through either never repeat; it starts above the 32-bit range so drawn ids do not meet
 * ids that items take from their own data.
 */
public final class IdCounter {

    public static final AtomicLong counter = new AtomicLong(1L << 32);
    public static final AtomicLong nextId = counter;
    /** How many list pages have been made. */
    public static final AtomicInteger instances = new AtomicInteger();

    private static final Map<Object, Long> idsByKey = new ConcurrentHashMap<>();

    private IdCounter() {
    }

    /** The id of {@code key}: drawn from the counter the first time, the same one afterwards. */
    public static long nextId(Object key) {
        return idsByKey.computeIfAbsent(key, k -> counter.getAndIncrement());
    }

    /** The id of an item's row at index of a list: the same one each time the list is built. */
    public static long rowId(Object item, int index) {
        return nextId(java.util.Arrays.asList(item, index));
    }
}
