package app.core;

/**
 * The companion of {@link OklchColor}; callers reach no member of it.
 */
public final class OklchCompanion {
}
