package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * Lays a glyph onto an icon of {@code size} pixels with depth: first its shadow, the glyph's shape
 * in the shadow colour moved down and right by {@code depth} hundredths of the size, then the
 * glyph itself.
 */
public final class IconCallback {
    public final int size;
    public final int depth;
    private final float offset;

    public IconCallback(int size, int depth) {
        this.size = size;
        this.depth = depth;
        this.offset = size * depth / 100f;
    }

    /** Draws {@code glyph} at ({@code position}, {@code position}) with {@code alpha}, over its shadow in {@code shadowColor}. */
    public void transform(Bitmap glyph, Canvas canvas, int alpha, int position, int shadowColor) {
        Paint shadow = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        shadow.setColorFilter(new PorterDuffColorFilter(shadowColor, PorterDuff.Mode.SRC_IN));
        shadow.setAlpha(alpha / 3);
        canvas.drawBitmap(glyph, position + offset, position + offset, shadow);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(alpha);
        canvas.drawBitmap(glyph, position, position, paint);
    }
}
