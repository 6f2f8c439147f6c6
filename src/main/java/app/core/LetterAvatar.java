package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;

/**
 * A letter drawn in the foreground colour, centred on a shape filled with the base colour; the
 * shape is a circle unless a path (in a 100 x 100 box) is given.
 */
public class LetterAvatar extends AvatarPresentation {
    /** Height of the letter as a share of the avatar's height. */
    public static final float TEXT_SCALE = 0.5f;

    public final String letter;
    public final IconColors colors;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterAvatar(String letter, IconColors colors) {
        this(letter, colors, null);
    }

    public LetterAvatar(String letter, IconColors colors, Path shape) {
        super(shape, colors.base);
        this.letter = letter;
        this.colors = colors;
        textPaint.setColor(colors.foreground);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Kotlin default-argument form: bit 4 of {@code defaults} takes the default shape (a circle). */
    public LetterAvatar(String letter, IconColors colors, Path shape, int defaults) {
        this(letter, colors, (defaults & 4) != 0 ? null : shape);
    }

    /** The initials of name: the first letters of its first and last words, upper case; null when it has none. */
    public static String initials(String name) {
        String[] words = name.trim().split("\\s+");
        if (words[0].isEmpty()) {
            return null;
        }
        String first = words[0].substring(0, 1);
        String last = words.length > 1 ? words[words.length - 1].substring(0, 1) : "";
        return (first + last).toUpperCase();
    }

    /** A review author's avatar: the initials on the colours (handler is the page's click handler). */
    public static LetterAvatar create(String initials, IconColors colors, PaneClickHandler handler) {
        return new LetterAvatar(initials, colors);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        textPaint.setTextSize(bounds.height() * TEXT_SCALE);
        scaleShape(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        drawShape(canvas);
        // The baseline sits so that the letter's ascent and descent are centred on the shape.
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(letter, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Both paints keep their own alpha, scaled by the drawable alpha.
        fillPaint.setAlpha((colors.base >>> 24) * alpha / 255);
        textPaint.setAlpha((colors.foreground >>> 24) * alpha / 255);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
