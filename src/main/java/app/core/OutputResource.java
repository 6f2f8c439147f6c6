package app.core;

import java.io.Closeable;

/**
 * An output that is closed once writing is done.
 */
public interface OutputResource extends Closeable {
}
