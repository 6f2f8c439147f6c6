package app.core;

import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.DrawableKt;

import java.util.Locale;

/** Drawable tinting and rendering, the layout direction of the default locale, and SQLite errors. */
public final class DrawableTints {
    /**
     * Whether the layout runs right to left (the scrollbar then sits on the left): the default
     * locale's direction until HomeActivity sets it from its configuration (as TextDirection).
     */
    public static boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

    private DrawableTints() {
    }

    /** A tintable wrapper of the drawable, mutated so its tint is not shared with other copies. */
    public static Drawable wrap(Drawable drawable) {
        return DrawableCompat.wrap(drawable).mutate();
    }

    public static Drawable tint(Drawable drawable) {
        return wrap(drawable);
    }

    public static void setTint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }

    public static void tint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }

    /**
     * Renders the drawable into a new bitmap {@code width} pixels wide. {@code defaults} is the mask
     * of arguments left to their default: with bit 2 the height equals the width, else it is the
     * drawable's intrinsic height.
     */
    public static Bitmap renderAtSize(Drawable drawable, int width, int defaults) {
        int height = (defaults & 2) != 0 ? width : drawable.getIntrinsicHeight();
        return DrawableKt.toBitmap(drawable, width, height, null);
    }

    public static Bitmap apply(Drawable drawable, int width, int defaults) {
        return renderAtSize(drawable, width, defaults);
    }

    /** Throws an SQLiteException carrying the SQLite result code and the message. */
    public static void reportError(String message, int resultCode) {
        throw new SQLiteException("Error code: " + resultCode + ", message: " + message);
    }

    public static void fail(String message, int resultCode) {
        reportError(message, resultCode);
    }
}
