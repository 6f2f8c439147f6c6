/*
 * Holds one read-only empty list for callers to share.
 */
package app.core;

import java.util.Collections;
import java.util.List;

/** Shared empty collections. */
public final class EmptyLists {
    public static final List EMPTY = Collections.emptyList();

    private EmptyLists() {
    }
}
