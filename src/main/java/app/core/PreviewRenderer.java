package app.core;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

/** Renders item previews (row expansions, option sheets); bound once in the dependency module. */
public interface PreviewRenderer {
    /** The scope its row expansions run in. */
    CoroutineScope getScope();

    /** The items whose rows are expanded now. */
    Set<Object> getExpandedRows();
}
