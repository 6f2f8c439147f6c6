package app.core;

import java.io.IOException;

/** Reads one animation value (a point or a number) from the JSON, scaled by scale. */
public interface PointReader {

    Object readPoint(JsonTokenReader reader, float scale) throws IOException;
}
