/*
 * Wraps a drawable and reports a fixed mirrored flag chosen at construction. It always reports
 * itself as not right-to-left.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class MirroredDrawable extends WrappedDrawable implements DirectionalDrawable
{
    public final boolean mirrored;

    public MirroredDrawable(Drawable wrapped, boolean mirrored)
    {
        super(wrapped);
        this.mirrored = mirrored;
    }

    @Override
    public final boolean isMirrored()
    {
        return mirrored;
    }

    @Override
    public final boolean isRtl()
    {
        return false;
    }
}
