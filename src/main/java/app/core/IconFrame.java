package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.Random;

/**
 * One icon being drawn under an {@link IconMutex}: the bitmap it is drawn into, whose canvas the
 * mutex holds while the drawing runs.
 */
public final class IconFrame {
    public final IconMutex mutex;
    public final Bitmap bitmap;

    public IconFrame(IconMutex mutex, Bitmap bitmap) {
        this.mutex = mutex;
        this.bitmap = bitmap;
    }

    /**
     * A random piece of {@code source} in the proportions {@code aspectWidth}:{@code aspectHeight}
     * (swapped when {@code turned}): between half and all of the largest such piece, anywhere in it.
     */
    public static Rect randomRect(Random random, Bitmap source, int aspectWidth, int aspectHeight, boolean turned) {
        int ratioW = turned ? aspectHeight : aspectWidth;
        int ratioH = turned ? aspectWidth : aspectHeight;
        float fit = Math.min(source.getWidth() / (float) ratioW, source.getHeight() / (float) ratioH);
        float scale = fit * (0.5f + random.nextFloat() * 0.5f);
        int width = Math.max(1, Math.round(ratioW * scale));
        int height = Math.max(1, Math.round(ratioH * scale));
        int left = random.nextInt(source.getWidth() - width + 1);
        int top = random.nextInt(source.getHeight() - height + 1);
        return new Rect(left, top, left + width, top + height);
    }

    /**
     * Runs {@code drawing} with the frame while holding its mutex, the canvas saved and restored
     * around it; with {@code randomTurn} the canvas is first turned by a random quarter turn about
     * its centre, so that no two icons show their texture the same way up.
     */
    public static void runLocked(IconFrame frame, Random random, boolean randomTurn, Callback2 drawing) {
        synchronized (frame.mutex) {
            Canvas canvas = (Canvas) frame.mutex.canvas;
            int saved = canvas.save();
            try {
                if (randomTurn) {
                    canvas.rotate(90f * random.nextInt(4), frame.bitmap.getWidth() / 2f, frame.bitmap.getHeight() / 2f);
                }
                drawing.transform(frame);
            } finally {
                canvas.restoreToCount(saved);
            }
        }
    }
}
