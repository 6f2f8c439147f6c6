package app.core;

import android.os.Build;

/** Shared defaults of the media classes: the platform level and the empty component list. */
public final class Defaults {
    /** The platform's SDK level. */
    public static final int value = Build.VERSION.SDK_INT;

    /** The empty list a {@link ComponentFilter} starts from. */
    public static final ComponentList COMPONENTS = ComponentList.EMPTY;

    private Defaults() {
    }
}
