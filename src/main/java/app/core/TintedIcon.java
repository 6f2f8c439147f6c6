package app.core;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/** An icon drawn in one colour (its tint), as the clock tile's event label shows it. */
public final class TintedIcon extends DrawableWrapper {
    public final int color;

    public TintedIcon(Drawable icon, int color) {
        super(icon.mutate());
        this.color = color;
        setTint(color);
    }
}
