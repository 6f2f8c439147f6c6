package app.core;

/** The companion of {@link CacheManager}: the App table reader needs no converter classes from outside. */
public final class CacheManagerCompanion {
}
