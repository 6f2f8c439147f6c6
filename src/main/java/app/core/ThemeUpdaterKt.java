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
     * entries {@code predicate} accepts. The predicate may be typed more loosely (a class of one-argument
     * functions such as SwitchTask2, whose case 10 is the class-path entry filter); what it returns
     * for an entry must be a Boolean.
     */
    public static ZipFileSystem wrapSource(Path zipPath, FileSystem fileSystem,
            Function1<? super ZipEntry, ?> predicate) throws IOException {
        return ZipFilesKt.openZip(zipPath, fileSystem, entry -> (Boolean) predicate.invoke(entry));
    }
}
