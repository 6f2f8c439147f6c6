package app.core;

import java.io.File;

import kotlinx.coroutines.Dispatchers;

/**
 * Where the image loader keeps its files: APP is the app's temporary folder (java.io.tmpdir, the
 * app's cache folder on Android), DISPATCHER the dispatcher its disk work runs on (Dispatchers.IO).
 */
public final class Environments {
    public static final Dispatcher DISPATCHER = new Dispatcher(Dispatchers.getIO());
    public static final Environments APP = new Environments(new File(System.getProperty("java.io.tmpdir")));

    public final File root;

    public Environments(File root) {
        this.root = root;
    }

    /** The cache in the folder name under root. */
    public CacheDirectory openCache(String name) {
        File directory = new File(root, name);
        return () -> directory;
    }
}
