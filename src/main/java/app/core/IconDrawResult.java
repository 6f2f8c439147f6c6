package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An icon of a background and an optional foreground layer, clipped to a shape (a path in a
 * 100 x 100 box; a circle when none is given). With {@code adaptiveLayers} the layers are adaptive
 * icon layers: drawn at 150 % of the bounds around the centre, so their inner two thirds show.
 */
public final class IconDrawResult extends Drawable {
    public final Drawable background;
    public final Drawable foreground;
    public final boolean adaptiveLayers;
    public final Path shape;
    private final Path clip = new Path();
    private final Matrix matrix = new Matrix();

    public IconDrawResult(Drawable background, Drawable foreground, boolean adaptiveLayers, Path shape) {
        this.background = background;
        this.foreground = foreground;
        this.adaptiveLayers = adaptiveLayers;
        this.shape = shape;
    }

    /** Kotlin default-argument form: bit 2 of {@code defaults} drops the foreground, bit 8 takes the circle. */
    public IconDrawResult(Drawable background, Drawable foreground, boolean adaptiveLayers, int defaults) {
        this(background, (defaults & 2) != 0 ? null : foreground, adaptiveLayers, null);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect layer = new Rect(bounds);
        if (adaptiveLayers) {
            int insetX = bounds.width() / 4;
            int insetY = bounds.height() / 4;
            layer.inset(-insetX, -insetY);
        }
        background.setBounds(layer);
        if (foreground != null) {
            foreground.setBounds(layer);
        }
        clip.reset();
        if (shape != null) {
            matrix.setScale(bounds.width() / 100f, bounds.height() / 100f);
            matrix.postTranslate(bounds.left, bounds.top);
            shape.transform(matrix, clip);
        } else {
            clip.addCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, Path.Direction.CW);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        int saved = canvas.save();
        canvas.clipPath(clip);
        background.draw(canvas);
        if (foreground != null) {
            foreground.draw(canvas);
        }
        canvas.restoreToCount(saved);
    }

    @Override
    public void setAlpha(int alpha) {
        background.setAlpha(alpha);
        if (foreground != null) {
            foreground.setAlpha(alpha);
        }
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        background.setColorFilter(colorFilter);
        if (foreground != null) {
            foreground.setColorFilter(colorFilter);
        }
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
