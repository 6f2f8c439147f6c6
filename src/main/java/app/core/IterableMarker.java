package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Marks a Java Iterable as a Kotlin read-only one (Kotlin's KMappedMarker).
 */
public interface IterableMarker extends KMappedMarker {
}
