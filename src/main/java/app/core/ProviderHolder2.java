package app.core;

import okio.FileSystem;
import okio.Path;

/**
 * A file system over the roots of a class loader (okio's ResourceFileSystem): the class loader
 * whose directories and jars are the roots, and the file system (eventBus) those roots are read
 * from. Each jar is opened as a zip file system mounted at {@link #results}, the root path.
 */
public final class ProviderHolder2 {
    /** The root path "/" (okio's ResourceFileSystem.ROOT). */
    public static final Path results = Path.get("/");

    public final ClassLoader classLoader;
    public final FileSystem eventBus;

    public ProviderHolder2(ClassLoader classLoader, FileSystem eventBus) {
        this.classLoader = classLoader;
        this.eventBus = eventBus;
    }
}
