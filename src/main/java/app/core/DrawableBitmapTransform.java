/*
 * Draws one composed icon onto an IconFrame's canvas. transform runs a MarbleDrawAction over a
 * random rectangle of the renderer's bitmap under the frame's lock. It then shifts the canvas to a
 * centered inner square and draws the iconRes drawable, tinted at half opacity, followed by the
 * icon drawable passed through the renderer's IconCallback. The saved canvas count is restored
 * both on success and before any error is rethrown.
 */
package app.core;

import core.Numbers;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.Random;

import kotlin.Unit;

public final class DrawableBitmapTransform
implements Callback2 {
    public final Random random;
    public final AnyconsIconRenderer target;
    public final int size;
    public final IconColors style;
    public final int iconRes;
    public final Drawable icon;

    public DrawableBitmapTransform(Random random, AnyconsIconRenderer target, int size, IconColors style, int iconRes, Drawable drawable) {
        this.random = random;
        this.target = target;
        this.size = size;
        this.style = style;
        this.iconRes = iconRes;
        this.icon = drawable;
    }

    @Override
    public Object invoke(Object frame) {
        return transform(frame);
    }

    @Override
    public final Object transform(Object object) {
        int n = this.iconRes;
        Drawable drawable = this.icon;
        IconFrame q = (IconFrame)object;
        AnyconsIconRenderer renderer = this.target;
        Bitmap bitmap = renderer.bitmap;
        q.getClass();
        Random random = this.random;
        Rect rect = IconFrame.randomRect(random, bitmap, 4, 4, false);
        IconColors iconColors = this.style;
        IconFrame.runLocked(q, random, true, new MarbleDrawAction(renderer, iconColors, rect, 0));
        int n2 = this.size;
        // With size 100, innerSize is 62 and f is (100 - 62) / 2 = 19, so the inner square spans
        // 19 to 81 on both axes.
        int innerSize = Numbers.round(n2 * 0.62f);
        float f = (float)(n2 - innerSize) / 2.0f;
        IconMutex mutex = q.mutex;
        Canvas canvas = (Canvas)mutex.canvas;
        int n3 = canvas.save();
        canvas.translate(f, f);
        Drawable tinted;
        try {
            tinted = renderer.resources.getDrawable(n);
            int color = iconColors.color;
            int alpha = 255;
            // 255 * 0.5f truncates to 127, and the clamp keeps alpha within 0 to 255. The result
            // replaces the top byte of the style color, so 0xFF336699 becomes 0x7F336699.
            int n5 = (int)(255 * 0.5f);
            if (n5 < 0) {
                alpha = 0;
            } else if (n5 <= 255) {
                alpha = n5;
            }
            DrawableTints.tint(tinted, color & 0xFFFFFF | alpha << 24);
            tinted.setBounds(new Rect(0, 0, innerSize, innerSize));
        }
        catch (Throwable throwable) {
            // Restores before rethrowing so that a failed load or tint does not leave the canvas
            // translated.
            canvas.restoreToCount(n3);
            throw throwable;
        }
        Canvas canvas2 = (Canvas)mutex.canvas;
        try {
            tinted.draw(canvas2);
            // The IconCallback is cached for one size and rebuilt only when size differs from the
            // value last stored in selectedIndex.
            if (renderer.selectedIndex != n2) {
                renderer.callback = new IconCallback(n2, 4);
                renderer.selectedIndex = n2;
            }
            IconCallback transformation = renderer.callback;
            if (transformation == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            transformation.transform(DrawableTints.apply(drawable, innerSize, 2), canvas2, 255, 0, iconColors.color);
        }
        catch (Throwable throwable) {
            canvas.restoreToCount(n3);
            throw throwable;
        }
        canvas.restoreToCount(n3);
        return Unit.INSTANCE;
    }
}
