package app.core;

/** Makes a new, empty collection of the kind the implementer stands for. */
public interface CollectionFactory {
    Object createCollection();
}
