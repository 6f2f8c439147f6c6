package app.core;

import java.io.IOException;
import java.io.UncheckedIOException;

import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;

/** The file system that image sources open their files through (okio's FileSystem). */
public final class Factory extends ForwardingFileSystem {
    public Factory(FileSystem delegate) {
        super(delegate);
    }

    /** Opens the file for reading; a failure to open it comes out unchecked. */
    public SessionSource create(Path file) {
        try {
            return new SessionSource(source(file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
