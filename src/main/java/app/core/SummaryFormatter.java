package app.core;

import android.content.Context;
import android.content.res.Resources;

/**
 * Joins two texts with a two-argument format string resource such as concatenation_dot
 * ("%1$s · %2$s").
 */
public abstract class SummaryFormatter {

    public static String format(Context context, int formatRes, int firstRes, int secondRes,
            CharSequence first, CharSequence second, int defaults) {
        return format(context.getResources(), formatRes, firstRes, secondRes, first, second, defaults);
    }

    /**
     * Bit 8 of defaults takes the first text from firstRes, bit 16 the second from secondRes;
     * otherwise the given texts are used.
     */
    public static String format(Resources resources, int formatRes, int firstRes, int secondRes,
            CharSequence first, CharSequence second, int defaults) {
        CharSequence firstText = (defaults & 8) != 0 ? resources.getText(firstRes) : first;
        CharSequence secondText = (defaults & 16) != 0 ? resources.getText(secondRes) : second;
        return resources.getString(formatRes, firstText, secondText);
    }
}
