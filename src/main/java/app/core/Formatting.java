package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

/** String resources with their placeholders ({@code %1$s}, {@code %2$s}...) filled in. */
public final class Formatting {
    private Formatting() {
    }

    /** The resource's text with each placeholder replaced by its argument's text. */
    public static String formatString(Context context, int resId, Object... args) {
        return context.getString(resId, args);
    }

    /**
     * The resource's text with {@code %1$s}, {@code %2$s}... replaced by the arguments themselves,
     * so that spans on an argument (bold, links) stay in the result.
     */
    public static CharSequence formatText(Context context, int resId, CharSequence... args) {
        SpannableStringBuilder text = new SpannableStringBuilder(context.getText(resId));
        for (int i = 0; i < args.length; i++) {
            String placeholder = "%" + (i + 1) + "$s";
            int at = TextUtils.indexOf(text, placeholder);
            while (at >= 0) {
                text.replace(at, at + placeholder.length(), args[i]);
                at = TextUtils.indexOf(text, placeholder, at + args[i].length());
            }
        }
        return text;
    }
}
