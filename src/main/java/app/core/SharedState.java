package app.core;

import okio.Path;

/**
 * What the class-path file system ({@link ProviderHolder2}) shares between its roots: which
 * entries of a jar it keeps. It serves resources, so class files are left out.
 */
public final class SharedState {

    /** True unless the entry at {@code path} is a class file (".class", in any case). */
    public boolean keepPath(Path path) {
        return !path.name().toLowerCase(java.util.Locale.ROOT).endsWith(".class");
    }
}
