package app.core;

/**
 * The image loader's disk cache: at most maxSize bytes of files in directory, cleaned up on
 * dispatcher.
 */
public final class DiskCache {
    public final long maxSize;
    public final Dispatcher dispatcher;
    public final CacheDirectory directory;

    public DiskCache(long maxSize, Dispatcher dispatcher, CacheDirectory directory) {
        this.maxSize = maxSize;
        this.dispatcher = dispatcher;
        this.directory = directory;
    }
}
