package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

/** Dialog texts made of a bold title line and a message, and flag writes to preferences. */
public final class DialogText {

    private DialogText() {
    }

    /**
     * The title string in bold, a line break, then the message string. {@code dialog} is the
     * dialog the text is made for.
     */
    public static CharSequence getText(Context context, int titleRes, Object dialog, int messageRes) {
        SpannableStringBuilder text = new SpannableStringBuilder(context.getText(titleRes));
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append('\n').append(context.getText(messageRes));
        return text;
    }

    public static CharSequence buildMessage(Context context, int titleRes, Object dialog, int messageRes) {
        return getText(context, titleRes, dialog, messageRes);
    }

    public static CharSequence create(Context context, int titleRes, Object dialog, int messageRes) {
        return getText(context, titleRes, dialog, messageRes);
    }

    public static CharSequence buildText(Context context, int titleRes, Object dialog, int messageRes) {
        return getText(context, titleRes, dialog, messageRes);
    }

    public static CharSequence resolve(Context context, int titleRes, Object dialog, int messageRes) {
        return getText(context, titleRes, dialog, messageRes);
    }

    public static CharSequence textFor(Context context, int titleRes, Object dialog, int messageRes) {
        return getText(context, titleRes, dialog, messageRes);
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void putFlag(SharedPreferences prefs, String key, boolean value) {
        putBoolean(prefs, key, value);
    }
}
