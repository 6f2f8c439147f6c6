/*
 * Holds a TextPaint preset to text size 10, next to a static per-thread slot, threadLocalCache,
 * that all instances share.
 */
package app.core;

import android.text.TextPaint;

public final class TextMeasurer {
    public static final ThreadLocal threadLocalCache = new ThreadLocal();
    public final TextPaint paint;

    public TextMeasurer() {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(10.0f);
        this.paint = textPaint;
    }
}
