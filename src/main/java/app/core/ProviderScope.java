package app.core;

/**
 * The scope a {@link FieldItemSource} hands out from getScope; each call makes a new one.
 */
public final class ProviderScope {
}
