package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's shared empty list ({@code emptyList()}). */
public final class EmptyCollection {
    public static final List EMPTY = CollectionsKt.emptyList();

    private EmptyCollection() {
    }
}
