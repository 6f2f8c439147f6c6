package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

/**
 * String and hash building steps, and a one-value preference write.
 */
public final class ConcatHelper {

    private ConcatHelper() {
    }

    public static String concat(String start, Object value) {
        return start + value;
    }

    public static String concatValues(String start, Object value, String end) {
        return start + value + end;
    }

    /** One step of a field-by-field hash: adds the value's hash to the sum, then multiplies. */
    public static int combineHash(Object value, int sum, int multiplier) {
        return (sum + value.hashCode()) * multiplier;
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** A dialog text: the title in bold, a blank line, then the message. */
    /** The same as {@link #buildText}. */
    public static CharSequence concat(Context context, int titleRes, ChoiceSheet dialog, int messageRes) {
        return buildText(context, titleRes, dialog, messageRes);
    }

    /** The same as {@link #buildText}. */
    public static CharSequence text(Context context, int titleRes, ChoiceSheet dialog, int messageRes) {
        return buildText(context, titleRes, dialog, messageRes);
    }

    public static CharSequence buildText(Context context, int titleRes, ChoiceSheet dialog, int messageRes) {
        SpannableStringBuilder text = new SpannableStringBuilder(context.getText(titleRes));
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append("\n\n");
        text.append(dialog.getText(messageRes));
        return text;
    }
}
