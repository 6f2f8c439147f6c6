package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's shared empty list (emptyList()). */
public final class EmptyValue {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyValue() {
    }
}
