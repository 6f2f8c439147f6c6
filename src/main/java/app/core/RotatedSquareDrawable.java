/*
 * Draws a one-colour rounded square rotated 45 degrees about the centre of the bounds, which looks
 * like a diamond. onBoundsChange sizes the square and its corner radius from the bounds width.
 * draw rotates the canvas only for the single drawRoundRect call. Alpha and colour filter go
 * straight to the paint and trigger a redraw.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RotatedSquareDrawable extends Drawable implements DrawableTraits {
    public static final RotatedSquareDrawableCompanion Companion = new RotatedSquareDrawableCompanion();
    public float cornerRadius;
    public final Paint paint;
    public RectF squareRect;
    public final boolean solid;

    public RotatedSquareDrawable(int i) {
        // Anti-aliasing and bitmap filtering smooth the rotated edges.
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint2.setColor(i);
        this.paint = paint2;
        // Stays empty until the first bounds change, so a draw before bounds are set paints
        // nothing.
        this.squareRect = new RectF();
        this.solid = true;
    }

    @Override // app.core.DrawableTraits
    public final boolean isSolid() {
        return this.solid;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        float exactCenterX = getBounds().exactCenterX();
        float exactCenterY = getBounds().exactCenterY();
        // restoreToCount in the finally block undoes the rotation even if drawing throws, so later
        // drawing on the canvas isn't rotated.
        int save = canvas.save();
        canvas.rotate(45.0f, exactCenterX, exactCenterY);
        try {
            float f = this.cornerRadius;
            canvas.drawRoundRect(this.squareRect, f, f, this.paint);
        } finally {
            canvas.restoreToCount(save);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getAlpha() {
        return this.paint.getAlpha();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because everything outside the diamond stays transparent.
        return -3;
    }

    @Override // app.core.DrawableTraits
    public final boolean isBusy() {
        return false;
    }

    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        int width = rect.width();
        float exactCenterX = rect.exactCenterX();
        float exactCenterY = rect.exactCenterY();
        // Only the width is used, so a non-square bounds still gives a square. Example: width 100
        // gives a 25-pixel square offset by 12.5 from the centre, with a corner radius of 4.
        float f = width * 0.25f;
        RectF rectF = new RectF(0.0f, 0.0f, f, f);
        float f2 = f / 2;
        rectF.offset(exactCenterX - f2, exactCenterY - f2);
        this.squareRect = rectF;
        this.cornerRadius = f * 0.16f;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        this.paint.setAlpha(i);
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
