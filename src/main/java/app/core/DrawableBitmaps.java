package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

/** androidx core-ktx's Drawable.toBitmap, with a default-argument mask for the height. */
public final class DrawableBitmaps {
    private DrawableBitmaps() {
    }

    /**
     * The drawable drawn at the given width; bit 2 of mask leaves the height at toBitmap's default
     * (the drawable's intrinsic height), else it is square. The config is left at its default.
     */
    public static Bitmap toBitmap(Drawable drawable, int width, int mask) {
        return DrawableKt.toBitmap(drawable, width, (mask & 2) != 0 ? drawable.getIntrinsicHeight() : width, null);
    }
}
