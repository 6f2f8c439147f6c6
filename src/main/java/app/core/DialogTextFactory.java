package app.core;

import android.graphics.drawable.Drawable;

/** Renders an avatar drawable, tinted where a tint is given, into a bitmap drawable. */
public final class DialogTextFactory {
    /** The size in pixels of an avatar whose drawable has none of its own. */
    public static final int DEFAULT_SIZE = 192;

    private DialogTextFactory() {
    }

    /** Kotlin default-argument form: bit 4 of {@code defaults} takes the drawable's own size. */
    public static GrayscaleBitmapDrawable create(Integer tint, Drawable drawable, Integer size, boolean grayscale, int defaults) {
        int side = (defaults & 4) != 0 || size == null ? drawable.getIntrinsicWidth() : size;
        if (side <= 0) {
            side = DEFAULT_SIZE;
        }
        if (tint != null) {
            drawable = DrawableTints.wrap(drawable);
            DrawableTints.setTint(drawable, tint);
        }
        GrayscaleBitmapDrawable avatar = new GrayscaleBitmapDrawable(DrawableBitmaps.toBitmap(drawable, side, 0));
        avatar.setInColour(!grayscale);
        return avatar;
    }

    /** The dimension resource res in whole pixels. */
    public static int getDimension(android.content.Context context, int res) {
        return context.getResources().getDimensionPixelSize(res);
    }
}
