/*
 * draw chooses between the placeholder fill and the bitmap on every call by reading the public
 * bitmap field, so a bitmap set later appears on the next draw. One paint holds the alpha and
 * colour filter for both paths.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;

import android.graphics.drawable.Drawable;

/** A media card's artwork: the track's bitmap over the bounds, or a plain colour while it has none. */
public final class ArtworkDrawable extends Drawable {
    public Bitmap bitmap;
    public final int placeholderColor;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public ArtworkDrawable(int placeholderColor) {
        this.placeholderColor = placeholderColor;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bitmap == null) {
            paint.setColor(placeholderColor);
            canvas.drawRect(bounds, paint);
        } else {
            // A null source rect draws the whole bitmap stretched to the bounds, and the paint's
            // bitmap filter smooths the scaling.
            canvas.drawBitmap(bitmap, null, bounds, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the alpha or the bitmap's own transparency can let the content
        // beneath show.
        return PixelFormat.TRANSLUCENT;
    }
}
