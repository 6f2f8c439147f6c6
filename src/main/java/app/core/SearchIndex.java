package app.core;

/**
 * The search index as registered in the dependency module; users resolve it by this type and hand
 * it on.
 */
public interface SearchIndex {
}
