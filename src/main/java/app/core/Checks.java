package app.core;

import android.content.Context;

import androidx.core.util.Preconditions;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the growable primitive array buffers (size, capacity, copy out), and static checks
 * with the shared file-descriptor scan state used before hardware bitmaps are allowed.
 */
public abstract class Checks {

    public static final Charset CHARSET = StandardCharsets.UTF_8;

    /** Guards the descriptor scan fields below. */
    public static final Object lock = new Object();
    /** The open file descriptors of this process, one entry each. */
    public static final File directory = new File("/proc/self/fd");
    public static int scanCounter;
    public static long lastScanTime;
    public static boolean hasCapacity = true;

    /** Number of elements written so far. */
    public abstract int getSize();

    /** Makes room for at least {@code capacity} elements. */
    public abstract void ensureCapacity(int capacity);

    /** The written elements as a primitive array of exactly {@link #getSize()} length. */
    public abstract Object toArrayCopy();

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int hashInt(int value) {
        return Integer.hashCode(value);
    }

    public static int ordinalOf(Enum<?> value) {
        return value.ordinal();
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkArgument(String message, boolean expression) {
        Preconditions.checkArgument(expression, message);
    }

    public static int checkNonNegative(int value) {
        return Preconditions.checkArgumentNonnegative(value);
    }

    /** Throws a NullPointerException naming {@code name} when {@code value} is null. */
    public static void requireNonNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " == null");
        }
    }

    /** Shows the string {@code resId} of {@code textSource} as a toast of the given length. */
    public static void showToast(Context context, int resId, Context textSource, int duration) {
        ArrayFactory.showToast(context, resId, textSource, duration);
    }

    /** Ends a toString: appends the last value and the closing text. */
    public static String appendAll(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    /**
     * Sets the dialog's message to the text of {@code messageRes} (mask: the message setter's
     * defaults) and returns the text of {@code nextRes}, for the caller's next setter (a button).
     */
    public static CharSequence formatMessage(Context context, int messageRes, ChoiceSheet dialog, int mask, int nextRes) {
        Assertions.setMessage(dialog, context.getText(messageRes), mask);
        return context.getText(nextRes);
    }
}
