package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.coroutines.Continuation;

/**
 * The icon of one shape's choice: the shape's drawable, taken from the preview cache where it
 * was made before. index is the choice's position on the sheet.
 */
public final class ShapePreview extends OptionIcon {
    public final int background;
    public final DescribeListenerFactory cache;
    public final int index;
    public final IconShapeController controller;
    public final int shape;

    public ShapePreview(int background, DescribeListenerFactory cache, int index, IconShapeController controller,
            int shape, Continuation continuation) {
        this.background = background;
        this.cache = cache;
        this.index = index;
        this.controller = controller;
        this.shape = shape;
    }

    @Override
    public Drawable load(Context context) {
        Drawable drawable = cache.get(background);
        if (drawable == null) {
            drawable = context.getDrawable(background);
            if (drawable != null) {
                cache.put(background, drawable);
            }
        }
        return drawable;
    }
}
