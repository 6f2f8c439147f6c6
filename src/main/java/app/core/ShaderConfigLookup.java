package app.core;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.room.util.StringUtil;

import com.google.android.gms.common.internal.Preconditions;

/** Argument checks, lenient message formatting and SQL placeholder lists. */
public final class ShaderConfigLookup {

    private ShaderConfigLookup() {
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** Throws NullPointerException with the message when the reference is null. */
    public static <T> T checkNotNull(String message, T reference) {
        return Preconditions.checkNotNull(reference, message);
    }

    /** Throws IllegalArgumentException when the name is null or empty. */
    public static String checkName(String name) {
        return Preconditions.checkNotEmpty(name);
    }

    public static void invoke(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    /**
     * Fills each {@code %s} of the template with the next argument; arguments left over are
     * appended in square brackets, and a missing argument leaves its {@code %s} as it is.
     */
    public static String format(String template, Object[] args) {
        if (args == null) {
            args = new Object[0];
        }
        String text = String.valueOf(template);
        StringBuilder builder = new StringBuilder(text.length() + 16 * args.length);
        int start = 0;
        int next = 0;
        while (next < args.length) {
            int at = text.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            builder.append(text, start, at).append(args[next++]);
            start = at + 2;
        }
        builder.append(text, start, text.length());
        if (next < args.length) {
            builder.append(" [").append(args[next++]);
            while (next < args.length) {
                builder.append(", ").append(args[next++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /** Appends {@code count} comma-separated "?" placeholders. */
    public static void appendPlaceholders(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }

    /** The lifecycle owner of the view's tree (its activity or fragment); null while it has none. */
    public static ResultProvider findProvider(View view) {
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);
        if (owner == null || owner instanceof ResultProvider) {
            return (ResultProvider) owner;
        }
        return owner::getLifecycle;
    }
}
