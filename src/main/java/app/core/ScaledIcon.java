package app.core;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/** An icon drawn at a fraction of its bounds, centred in them. */
public final class ScaledIcon extends InsetDrawable {
    public final float scale;

    public ScaledIcon(Drawable icon, float scale) {
        // The inset on each side is half of the space the smaller icon leaves free.
        super(icon, (1f - scale) / 2f);
        this.scale = scale;
    }
}
