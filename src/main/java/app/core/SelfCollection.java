package app.core;

/**
 * A read-only collection (Kotlin's AbstractCollection); its toString prints an element that is the
 * collection itself as "(this Collection)".
 */
public abstract class SelfCollection<E> extends kotlin.collections.AbstractCollection<E> {
    protected SelfCollection() {
    }
}
