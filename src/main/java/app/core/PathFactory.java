package app.core;

import android.graphics.Path;

/** Paths for items to draw their shape into. */
public final class PathFactory {

    private PathFactory() {
    }

    /** A new, empty path. */
    public static Path createPath() {
        return new Path();
    }
}
