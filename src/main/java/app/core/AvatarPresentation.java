package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A generated avatar of a person: a letter ({@link LetterAvatar}) or an icon ({@link IconAvatar})
 * on a shape filled with the base colour; the shape is a circle unless a path (in a 100 x 100 box)
 * is given.
 */
public abstract class AvatarPresentation extends Drawable {
    public final Path shape;
    final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path scaledShape = new Path();
    private final Matrix matrix = new Matrix();

    AvatarPresentation(Path shape, int baseColor) {
        this.shape = shape;
        fillPaint.setColor(baseColor);
    }

    /** Scales the path shape to the new bounds. */
    void scaleShape(Rect bounds) {
        if (shape != null) {
            matrix.setScale(bounds.width() / 100f, bounds.height() / 100f);
            matrix.postTranslate(bounds.left, bounds.top);
            shape.transform(matrix, scaledShape);
        }
    }

    void drawShape(Canvas canvas) {
        Rect bounds = getBounds();
        if (shape != null) {
            canvas.drawPath(scaledShape, fillPaint);
        } else {
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, fillPaint);
        }
    }
}
