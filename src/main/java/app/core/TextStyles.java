package app.core;

import android.graphics.Typeface;

/**
 * All nine instances are built with the same argument, so they differ only by identity. A text
 * style built with a text is a time to draw: the text in its style's foreground colour, in its
 * typeface (SummaryFormatter.format draws it).
 */
public final class TextStyles extends LambdaBase {
    /** The builder of text avatars. */
    public static final TextBuilder Companion = new TextBuilder();

    public static final TextStyles TEXT_STYLE_1;
    public static final TextStyles TEXT_STYLE_2;
    public static final TextStyles TEXT_STYLE_3;
    public static final TextStyles TEXT_STYLE_4;
    public static final TextStyles TEXT_STYLE_5;
    public static final TextStyles TEXT_STYLE_6;
    public static final TextStyles TEXT_STYLE_7;
    public static final TextStyles TEXT_STYLE_8;
    public static final TextStyles TEXT_STYLE_9;

    static {
        // Each constant is distinct even with equal arguments; callers comparing by reference get
        // nine separate values.
        TEXT_STYLE_1 = new TextStyles(12);
        TEXT_STYLE_2 = new TextStyles(12);
        TEXT_STYLE_3 = new TextStyles(12);
        TEXT_STYLE_4 = new TextStyles(12);
        TEXT_STYLE_5 = new TextStyles(12);
        TEXT_STYLE_6 = new TextStyles(12);
        TEXT_STYLE_7 = new TextStyles(12);
        TEXT_STYLE_8 = new TextStyles(12);
        TEXT_STYLE_9 = new TextStyles(12);
    }

    public final CharSequence text;
    public final AvatarStyle style;
    public final Typeface typeface;

    public TextStyles(int i) {
        super(i);
        this.text = null;
        this.style = null;
        this.typeface = null;
    }

    /** Kotlin default-argument form: bit 4 of {@code defaults} takes the default typeface. */
    public TextStyles(CharSequence text, AvatarStyle style, Typeface typeface, int defaults) {
        super(0);
        this.text = text;
        this.style = style;
        this.typeface = (defaults & 4) != 0 || typeface == null ? Typeface.DEFAULT : typeface;
    }
}
