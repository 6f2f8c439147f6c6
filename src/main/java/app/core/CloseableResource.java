/*
 * Marker interface for project types that close like any Closeable.
 */
package app.core;

import java.io.Closeable;

public interface CloseableResource extends Closeable {
}
