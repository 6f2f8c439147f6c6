package app.core;

/**
 * The icon filter service the icon loaders are handed (through their ButtonCallbacks); the loaders
 * only hold it for the subclasses that filter their icons (hasIconFilter).
 */
public interface IconFilter {
}
