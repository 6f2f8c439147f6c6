package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

/** Styled text being built, with the context its icons and strings come from. */
public final class SpanTarget {
    public final Context context;
    public final SpannableStringBuilder text;

    public SpanTarget(Context context, SpannableStringBuilder text) {
        this.context = context;
        this.text = text;
    }

    /** Starts with no text. */
    public SpanTarget(Context context) {
        this(context, new SpannableStringBuilder());
    }
}
