package app.core;

import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

/** A drawable that draws through another one. */
public class WrappedDrawable extends DrawableWrapperCompat {
    public WrappedDrawable(Drawable drawable) {
        super(drawable);
    }
}
