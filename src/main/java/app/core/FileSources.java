package app.core;

import okio.FileSystem;
import okio.Path;

/** okio's file system of the host and the making of okio Paths. */
public final class FileSources {
    /** okio's FileSystem.SYSTEM. */
    public static final FileSystem fileSystem = FileSystem.SYSTEM;

    private FileSources() {
    }

    /** The okio Path written into {@code path}; normalize resolves "." and ".." segments. */
    public static Path openSource(FilePath path, boolean normalize) {
        return Path.get(path.buffer.readUtf8(), normalize);
    }
}
