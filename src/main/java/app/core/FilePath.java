package app.core;

import okio.Buffer;

/**
 * A path being built as UTF-8 text in an okio {@link Buffer}, as okio builds a Path from a String;
 * {@link FileSources#openSource} turns it into an okio Path.
 */
public final class FilePath {
    public final Buffer buffer = new Buffer();

    public void setPath(String path) {
        buffer.writeUtf8(path);
    }
}
