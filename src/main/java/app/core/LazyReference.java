package app.core;

import kotlin.Lazy;

/**
 * A value made once, on first getValue (Kotlin's Lazy); LazyProvider is the one implementation.
 */
public interface LazyReference extends Lazy<Object> {
}
