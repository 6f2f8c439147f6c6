package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The icon a sheet row shows, made into a drawable when the sheet is built. */
public abstract class OptionIcon {
    public abstract Drawable load(Context context);
}
