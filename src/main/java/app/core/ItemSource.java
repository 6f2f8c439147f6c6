package app.core;

/**
 * A source of launcher items as the injector hands it out; the lists, providers and repositories
 * that serve items implement it.
 */
public interface ItemSource {
}
