package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

/**
 * Draws a marble icon's background into an {@link IconFrame} (kind 0): the tile in the background
 * colour, then the piece {@code rect} of the renderer's marble texture stretched over it, its veins
 * in the vein colour.
 */
public final class MarbleDrawAction implements Callback2 {
    public final AnyconsIconRenderer renderer;
    public final IconColors colors;
    public final Rect rect;
    public final int kind;

    public MarbleDrawAction(AnyconsIconRenderer renderer, IconColors colors, Rect rect, int kind) {
        this.renderer = renderer;
        this.colors = colors;
        this.rect = rect;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        IconFrame frame = (IconFrame) value;
        Canvas canvas = (Canvas) frame.mutex.canvas;
        canvas.drawColor(colors.background);
        int vein = colors instanceof AniconColors ? ((AniconColors) colors).veinColor : colors.color;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(vein, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(renderer.bitmap, rect, new Rect(0, 0, frame.bitmap.getWidth(), frame.bitmap.getHeight()), paint);
        return UnitValue.INSTANCE;
    }
}
