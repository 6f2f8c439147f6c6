package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Puts a drawable into text in place of one character, sized as a multiple of the text size and
 * centred on the text line; with tint set the drawable takes the colour of the text around it.
 * The companion also names the sections of the pro purchase page.
 */
public final class AppNameProvider extends ReplacementSpan {
    public static final String BENEFITS = "benefits";
    public static final String BENEFITS_BUTTON = "benefits_button";
    public static final String REVIEWS = "reviews";
    public static final String FAQ = "faq";
    public static final String LEARN_MORE = "learn_more";

    public static final Companion Companion = new Companion();

    public final Drawable drawable;
    public final float scale;
    public final boolean tint;

    public AppNameProvider(Drawable drawable, float scale, boolean tint) {
        this.drawable = drawable;
        this.scale = scale;
        this.tint = tint;
    }

    private int iconSize(Paint paint) {
        return Math.round(paint.getTextSize() * this.scale);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int size = iconSize(paint);
        if (fm != null) {
            Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
            int textHeight = textMetrics.descent - textMetrics.ascent;
            // A larger icon widens the line evenly above and below the text.
            int extra = Math.max(0, size - textHeight);
            fm.ascent = textMetrics.ascent - extra / 2;
            fm.descent = textMetrics.descent + (extra - extra / 2);
            fm.top = Math.min(textMetrics.top, fm.ascent);
            fm.bottom = Math.max(textMetrics.bottom, fm.descent);
            fm.leading = textMetrics.leading;
        }
        return size;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int size = iconSize(paint);
        Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
        // Centre of the text between its ascent and descent, measured from the baseline y.
        int centre = y + (textMetrics.ascent + textMetrics.descent) / 2;
        int iconTop = centre - size / 2;
        Drawable d = this.drawable.mutate();
        d.setBounds(0, 0, size, size);
        if (this.tint) {
            d.setTint(paint.getColor());
        }
        canvas.save();
        canvas.translate(x, iconTop);
        d.draw(canvas);
        canvas.restore();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
