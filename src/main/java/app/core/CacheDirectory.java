package app.core;

import java.io.File;

/** A cache that lives in one folder of the app's cache space. */
public interface CacheDirectory {
    File getCacheDirectory();
}
