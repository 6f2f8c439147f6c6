package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Marks a Java Iterator as a Kotlin read-only one (Kotlin's KMappedMarker).
 */
public interface IteratorBase extends KMappedMarker {
}
