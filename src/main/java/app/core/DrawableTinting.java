package app.core;

import android.graphics.drawable.Drawable;

/** Tints drawables in one colour. */
public final class DrawableTinting {

    private DrawableTinting() {
    }

    /** Tints the drawable (mutated first, so other users of the same resource keep their colour). */
    public static void tint(Drawable drawable, int color) {
        drawable.mutate().setTint(color);
    }
}
