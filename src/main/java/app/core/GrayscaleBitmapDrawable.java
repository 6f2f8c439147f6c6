package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

// Drawable that draws a wrapped Bitmap into its bounds; setInColour(false) applies a grey
// color filter that is created lazily and shared across all instances.
public class GrayscaleBitmapDrawable extends Drawable {
    public final Bitmap bitmap;
    public boolean inColour;
    public final Paint paint;

    public GrayscaleBitmapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // True means the paint has no color filter, which matches a freshly built Paint.
        this.inColour = true;
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        // Alpha cannot be changed on this drawable; callers must not call this.
        throw new UnsupportedOperationException();
    }

    /**
     * External filters are ignored, so only setInColour controls the paint's filter.
     */
    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(this.bitmap, null, getBounds(), this.paint);
    }

    @Override
    public final Drawable mutate() {
        // Returns a fresh instance with inColour true, so the current filter state is not carried
        // over.
        return new GrayscaleBitmapDrawable(this.bitmap);
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.bitmap.getWidth();
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.bitmap.getHeight();
    }

    @Override
    public final int getMinimumWidth() {
        return getBounds().width();
    }

    @Override
    public final int getMinimumHeight() {
        return getBounds().height();
    }

    public final void setInColour(boolean inColour) {
        // An unchanged value skips the filter swap and the redraw.
        if (this.inColour != inColour) {
            this.inColour = inColour;
            this.paint.setColorFilter(inColour ? null : (ColorFilter) grayscaleFilter.getValue());
            invalidateSelf();
        }
    }

    public static final GrayscaleCompanion Companion = new GrayscaleCompanion();
    public static final LazyProvider grayscaleFilter = new LazyProvider(new ProviderFactory(11));
}
