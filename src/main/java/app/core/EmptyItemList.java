package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's shared empty list (kotlin.collections.EmptyList), under the two names callers read.
 */
public final class EmptyItemList {
    public static final List<Object> INSTANCE = CollectionsKt.emptyList();
    public static final List<Object> EMPTY = INSTANCE;

    private EmptyItemList() {
    }
}
