package app.core;

import java.util.Collections;
import java.util.List;

/** The shared empty collections (Kotlin's EmptyList). */
public final class EmptyCollections {
    public static final List LIST = Collections.emptyList();

    private EmptyCollections() {
    }
}
