package app.core;

/** The icon pack choice as the injector hands it out; IconPackResolverImpl works on it. */
public interface IconPackResolver {
}
