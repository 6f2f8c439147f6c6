package app.core;

/**
 * Holds the themes AppComponents hands to the app's parts. AppComponents only holds it; none of
 * its users calls a member of it yet.
 */
public interface ThemeRepository {
}
