package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A glyph drawn in the foreground colour, centred on a shape filled with the base colour. The glyph
 * takes {@code scale} of the bounds; the shape is a circle unless a path (in a 100 x 100 box) is
 * given.
 */
public class IconAvatar extends AvatarPresentation {
    public static final float DEFAULT_SCALE = 0.5f;

    public final Drawable glyph;
    public final IconColors colors;
    public final float scale;

    public IconAvatar(Drawable glyph, IconColors colors) {
        this(glyph, colors, DEFAULT_SCALE, null);
    }

    public IconAvatar(Drawable glyph, IconColors colors, float scale) {
        this(glyph, colors, scale, null);
    }

    public IconAvatar(Drawable glyph, IconColors colors, float scale, Path shape) {
        super(shape, colors.base);
        this.glyph = glyph.mutate();
        this.colors = colors;
        this.scale = scale;
        this.glyph.setTint(colors.foreground);
    }

    /** Kotlin default-argument form: bit 4 of {@code defaults} takes the default scale, bit 8 the default shape. */
    public IconAvatar(Drawable glyph, IconColors colors, float scale, Path shape, int defaults) {
        this(glyph, colors, (defaults & 4) != 0 ? DEFAULT_SCALE : scale, (defaults & 8) != 0 ? null : shape);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int glyphWidth = Math.round(bounds.width() * scale);
        int glyphHeight = Math.round(bounds.height() * scale);
        int left = bounds.left + (bounds.width() - glyphWidth) / 2;
        int top = bounds.top + (bounds.height() - glyphHeight) / 2;
        glyph.setBounds(left, top, left + glyphWidth, top + glyphHeight);
        scaleShape(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        drawShape(canvas);
        glyph.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        // The fill keeps its own alpha, scaled by the drawable alpha.
        fillPaint.setAlpha((colors.base >>> 24) * alpha / 255);
        glyph.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        glyph.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
