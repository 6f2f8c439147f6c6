package app.core;

import android.graphics.PointF;

import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.PointFParser;

import java.io.IOException;

/** Reads animation values from the JSON through Lottie's own parsers. */
public final class JsonValues {
    private JsonValues() {
    }

    /** The point at the reader (an array or an object of x and y), scaled by scale. */
    public static PointF readPoint(JsonTokenReader reader, float scale) throws IOException {
        return PointFParser.INSTANCE.parse(reader.reader, scale);
    }

    /** The number at the reader (or the first of an array), unscaled. */
    public static float readFloat(JsonTokenReader reader) throws IOException {
        return FloatParser.INSTANCE.parse(reader.reader, 1f);
    }
}
