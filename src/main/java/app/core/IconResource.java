package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A row icon from a drawable resource. */
public final class IconResource extends OptionIcon {
    public final int resId;

    public IconResource(int resId) {
        this.resId = resId;
    }

    /** Kotlin's default-arguments form: mask and marker carry no value beyond resId. */
    public IconResource(int resId, int mask, DefaultConstructorMarker marker) {
        this(resId);
    }

    @Override
    public Drawable load(Context context) {
        return ContextCompat.getDrawable(context, resId);
    }
}
