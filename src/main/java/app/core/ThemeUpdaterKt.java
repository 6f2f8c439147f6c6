package app.core;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okio.FileSystem;
import okio.Path;
import okio.ZipFileSystem;
import okio.internal.ZipEntry;
import okio.internal.ZipFilesKt;

/** okio's zip file opening (okio.internal.ZipFilesKt) under the name callers use. */
public final class ThemeUpdaterKt {

    private ThemeUpdaterKt() {
    }

    /**
     * The zip file at {@code zipPath} on {@code fileSystem} as a read-only file system holding the
     * entries {@code predicate} accepts.
     */
    public static ZipFileSystem wrapSource(Path zipPath, FileSystem fileSystem,
            Function1<? super ZipEntry, Boolean> predicate) throws IOException {
        return ZipFilesKt.openZip(zipPath, fileSystem, predicate);
    }
}
