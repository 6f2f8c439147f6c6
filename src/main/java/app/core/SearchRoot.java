package app.core;

/** The root of a search page: the navigator's onSearchQuery gets it with the typed query. */
public interface SearchRoot {
}
