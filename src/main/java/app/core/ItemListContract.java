package app.core;

import kotlin.jvm.internal.markers.KMutableCollection;

/**
 * Marks a Java collection as a Kotlin mutable collection (Kotlin's KMutableCollection marker).
 */
public interface ItemListContract extends KMutableCollection {
}
