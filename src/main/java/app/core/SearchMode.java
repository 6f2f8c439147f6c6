package app.core;

/** Which search a result row belongs to: the search field's. */
public enum SearchMode {
    SEARCH
}
