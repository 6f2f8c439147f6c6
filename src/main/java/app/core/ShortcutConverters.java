package app.core;

/**
 * The Shortcut table's column converters (Room's type converters), which the database's request
 * context holds ({@link RequestContext#converters}); a shortcut's label info is stored as its
 * {@link NormalizedLabel#normalizedLabel} and read back by {@link CategoryParser#parse}.
 */
public final class ShortcutConverters {
}
