package app.core;

import android.graphics.Paint;

/** Paints the bitmap decoder draws with. */
public final class DecodePaints {
    /** Filters the bitmap, so a rotated or mirrored copy stays smooth. */
    public static final Paint PAINT = new Paint(Paint.FILTER_BITMAP_FLAG);

    private DecodePaints() {
    }
}
