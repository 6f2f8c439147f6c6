/*
 * One directory's step in a file-tree walk. next lists the directory on its first call, hands out
 * one child per call, then returns the directory, then null. A failed listing throws
 * AccessDeniedException when the walk has an onFail handler; otherwise it counts as an empty
 * directory. Every throwable is rethrown unchecked.
 */
package app.core;

import java.io.File;

import kotlin.io.AccessDeniedException;

// Yields the directory's entries first and the directory itself last.
public final class FileTreeEntry extends FileEntry {
    public File[] children;
    public boolean childrenListed;

    /**
     * Index of the next child to hand out; rootReturned is set once the directory itself has been
     * returned.
     */
    public int childIndex;
    public boolean rootReturned;

    public final FileTreeIterator iterator;

    public FileTreeEntry(final FileTreeIterator iterator, final File file) {
        super(file);
        this.iterator = iterator;
    }

    @Override
    public final File next() {
        try {
            final var iterator = this.iterator;
            // After a failed listing without onFail, childrenListed stops a retry. With onFail
            // set, the throw comes first and the flag stays false.
            if (!this.childrenListed && this.children == null) {
                if ((this.children = this.file.listFiles()) == null) {
                    if (iterator.walk.onFail != null) {
                        throw new AccessDeniedException(this.file);
                    }
                    this.childrenListed = true;
                }
            }
            final var children = this.children;
            if (children != null) {
                final int childIndex = this.childIndex;
                // With three children, calls return children 0, 1 and 2, then the directory, then
                // null.
                final var i = childIndex;
                if (i < children.length) {
                    this.childIndex = childIndex + 1;
                    return children[i];
                }
            }
            if (!this.rootReturned) {
                this.rootReturned = true;
                return this.file;
            }
            return null;
        } catch (final Throwable thrown) {
            // AccessDeniedException and any other throwable leave the method unchanged and
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
