package app.core;

/** The type key of the cache writer's definition in the dependency module (ProviderFactory(28)). */
public final class CacheWriter {
}
