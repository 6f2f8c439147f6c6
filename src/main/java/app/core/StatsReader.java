package app.core;

/**
 * The usage statistics service the icon loaders are handed (through their ButtonCallbacks); the
 * loaders only hold it for their subclasses.
 */
public interface StatsReader {
}
