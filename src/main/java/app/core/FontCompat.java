package app.core;

import android.widget.TextView;

/** Adjustments a text view gets while it is drawn in a font of the app's own (Android 9 and up). */
public final class FontCompat {
    private FontCompat() {
    }

    /** The font's own line metrics place the text: no extra padding above and below it. */
    public static void applyFontTweak(TextView textView) {
        textView.setIncludeFontPadding(false);
    }

    /** Lines make room for characters the font lacks, drawn in a taller fallback font. */
    public static void applyFontFallback(TextView textView) {
        textView.setFallbackLineSpacing(true);
    }
}
