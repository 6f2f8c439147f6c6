package app.core;

/**
 * A name resolver that returns null for all names.
 */
public final class NoOpNameResolver implements NameResolver {
    /**
     * Every name maps to null, so callers always fall back to their own handling.
     */
    @Override
    public final String resolveName(String decapitalizedName) {
        return null;
    }
}
