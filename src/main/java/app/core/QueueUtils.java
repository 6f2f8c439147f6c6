package app.core;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

/**
 * Static helpers; {@link #parsePath} reads SVG path data into a {@link Path}.
 */
public final class QueueUtils {

    private QueueUtils() {
    }

    /** The path described by SVG path data, through AndroidX's {@link PathParser}. */
    public static Path parsePath(String pathData) {
        return PathParser.createPathFromPathData(pathData);
    }

    /** The running Koin (Koin's GlobalContext.get()). */
    public static Koin results() {
        return GlobalContext.INSTANCE.get();
    }
}
