package app.core;

import java.io.Closeable;

/**
 * An image's bytes as a decoder reads them (an image source): where they come from, the file
 * system they are read through, and one open read of them, until the source is closed.
 */
public interface HolderApi extends Closeable {
    /** What the source tells about its origin, or null. */
    HolderOwner getOwner();

    Factory getFactory();

    /** The open read of the bytes, opened on first use. */
    Session acquire();

    /** The file the bytes lie in, or null when they are read from memory or a stream. */
    SourceMetadata getDefaultValue();
}
