package app.core;

import android.content.Context;
import android.widget.Toast;

/**
 * Small static helpers: string building, option comparison, enum ordinals and short toasts.
 */
public final class ArrayFactory {

    private ArrayFactory() {
    }

    /** Adds the row to the group and starts the next row, under the key. */
    public static PreferenceBase addItem(PreferenceGroup group, PreferenceBase previous, String key) {
        group.addPreference(previous);
        return new PreferenceBase(key);
    }

    /** Ends a toString: appends the last value and the closing text. */
    public static String finish(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static StringBuilder createBuilder(String start) {
        return new StringBuilder().append(start);
    }

    /** Whether the chosen option (options are numbered from 1) is the expected one. */
    public static boolean check(int expected, int chosen) {
        return expected == chosen;
    }

    public static int ordinalOf(Enum<?> value) {
        return value.ordinal();
    }

    /** For a value kept as its enum ordinal (the bitmap decoder's scale), that ordinal. */
    public static int ordinalOf(int ordinal) {
        return ordinal;
    }

    /** The ordinal of an enum value stored as ordinal plus one. */
    public static int toOrdinal(int value) {
        return value - 1;
    }

    /** All values of an enum of {@code count} constants stored as ordinal plus one: 1 to count. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** Shows the string {@code resId} of {@code textSource} as a toast of the given length. */
    public static void showToast(Context context, int resId, Context textSource, int duration) {
        Toast.makeText(context, textSource.getText(resId), duration).show();
    }

    public static void showToast$default(Context context, int resId, Context textSource, int duration) {
        showToast(context, resId, textSource, duration);
    }

    /** See {@link Checks#formatMessage}: sets the dialog's message and returns the next text. */
    public static CharSequence getMessage(Context context, int messageRes, ChoiceSheet dialog, int mask, int nextRes) {
        return Checks.formatMessage(context, messageRes, dialog, mask, nextRes);
    }
}
