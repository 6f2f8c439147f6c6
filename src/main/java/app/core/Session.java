package app.core;

import java.io.Closeable;

/** One open, buffered read of an image source's bytes; closing it closes what it reads from. */
public interface Session extends Closeable {
}
